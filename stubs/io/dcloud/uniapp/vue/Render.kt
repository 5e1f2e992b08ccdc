// Stand-in for the uni-app x runtime (io.dcloud.uniapp.vue): vnodes, the render helpers the generated code calls, and the
// builder that turns a component's vnode tree into a tree of UniElement host nodes (no diff: the tree is rebuilt on
// every render, component instances are kept by their position/key so their state survives).
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class VNode(val type: Any, val props: kotlin.collections.Map<String, Any?>?, val children: Any?) {
    internal val owner: ComponentInternalInstance? = renderingInstance
    internal var hidden = false
}

object Fragment
internal object Comment

/**
 * Builds a bare vnode and ignores patchFlag and dynamicProps, which Vue's createElementVNode uses
 * to patch only the dynamic parts; here every render rebuilds the whole host tree.
 */
fun _cE(type: Any, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Int = 0, dynamicProps: UTSArray<String>? = null): VNode =
    VNode(type, props, children)

fun _cV(type: Any, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Int = 0, dynamicProps: UTSArray<String>? = null): VNode =
    VNode(type, props, children)

/**
 * The text and asBlock arguments are dropped, and a Comment vnode adds no host node when mounted,
 * unlike Vue, which creates a comment node holding the text.
 */
fun _cC(text: String = "", asBlock: Boolean = false): VNode = VNode(Comment, null, null)

fun resolveEasyComponent(name: String, component: CreateVueComponent): CreateVueComponent {
    if (component.tag == null) component.tag = name
    return component
}

/** Looks the name up in the rendering component's `components`; an unknown name is rendered as an element of that tag. */
fun resolveComponent(name: String): Any {
    val comps = renderingInstance?.def?.components ?: return name
    val pascal = camelize(name).replaceFirstChar { it.uppercaseChar() }
    val c = comps[name] ?: comps[camelize(name)] ?: comps[pascal] ?: return name
    return resolveEasyComponent(name, c as CreateVueComponent)
}

/** Slot content is rendered in the context of the component that wrote it (its refs and child components). */
fun withSlotCtx(fn: () -> Any?): () -> Any? {
    val owner = renderingInstance
    return { inContext(owner) { fn() } }
}

fun withScopedSlotCtx(fn: (Map<String, Any?>) -> Any?): (kotlin.collections.Map<String, Any?>) -> Any? {
    val owner = renderingInstance
    return { p -> inContext(owner) { fn(p as? Map<String, Any?> ?: Map<String, Any?>().also { it.putAll(p) }) } }
}

internal fun <R> inContext(owner: ComponentInternalInstance?, block: () -> R): R {
    val prev = renderingInstance
    renderingInstance = owner
    try {
        return block()
    } finally {
        renderingInstance = prev
    }
}

fun renderSlot(slots: kotlin.collections.Map<String, Any?>, name: String, props: kotlin.collections.Map<String, Any?>? = null, fallback: (() -> Any?)? = null): VNode {
    val slot = slots[name]
    val args = Map<String, Any?>().also { m -> props?.forEach { (k, v) -> if (k != "key") m[k] = v } }
    var content = callFn(slot, args)
    if (isEmptyContent(content) && fallback != null) content = fallback()
    val key = props?.get("key")
    return VNode(Fragment, if (key != null) mapOf("key" to key) else null, content)
}

private fun isEmptyContent(c: Any?): Boolean = when (c) {
    null -> true
    is VNode -> c.type === Comment
    is List<*> -> c.all { isEmptyContent(it) }
    else -> false
}

fun createSlots(slots: kotlin.collections.Map<String, Any?>, dynamicSlots: UTSArray<*>): Map<String, Any?> {
    val out = Map<String, Any?>().also { it.putAll(slots) }
    fun add(x: Any?) {
        when (x) {
            is List<*> -> x.forEach { add(it) }
            is kotlin.collections.Map<*, *> -> (x["name"] as? String)?.let { out[it] = x["fn"] }
            is UTSJSONObject -> (x["name"] as? String)?.let { out[it] = x["fn"] }
        }
    }
    add(dynamicSlots)
    return out
}

object vShow

/**
 * Only v-show is acted on, by marking the vnode hidden when its value is not true; every other
 * directive in the list is ignored, unlike Vue, which runs each directive's hooks.
 */
fun withDirectives(vnode: VNode, directives: UTSArray<UTSArray<Any?>>): VNode {
    for (d in directives) if (d.getOrNull(0) === vShow && !io.dcloud.uniapp.vue.shared.isTrue(d.getOrNull(1))) vnode.hidden = true
    return vnode
}

/** Only "stop" occurs: the wrapper stops the event's propagation, then calls the handler. */
fun withModifiers(fn: Function<*>, modifiers: UTSArray<String>): (Any?) -> Any? = { e ->
    if ("stop" in modifiers) (e as? UniEvent)?.stopPropagation()
    callFn(fn, e)
}

object RenderHelpers {
    fun <T> renderList(source: UTSArray<T>?, renderItem: (T, Number, Number, Any?) -> Any?): UTSArray<Any?> =
        renderList(source as Iterable<T>?, renderItem)

    fun <T> renderList(source: Iterable<T>?, renderItem: (T, Number, Number, Any?) -> Any?): UTSArray<Any?> {
        val out = UTSArray<Any?>()
        source?.forEachIndexed { i, item -> out.add(renderItem(item, i, i, null)) }
        return out
    }
}

fun _nP(props: Map<String, Map<String, Any?>>): Map<String, Map<String, Any>> {
    @Suppress("UNCHECKED_CAST")
    return props as Map<String, Map<String, Any>>
}

/** Merges style sheets: the component's own first, then the parent/app ones for the classes it lacks. */
fun _nCS(
    styles: UTSArray<out kotlin.collections.Map<String, kotlin.collections.Map<String, kotlin.collections.Map<String, Any?>>>>,
    parentStyles: UTSArray<out kotlin.collections.Map<String, kotlin.collections.Map<String, kotlin.collections.Map<String, Any?>>>>? = null
): Map<String, Map<String, Map<String, Any>>> {
    val out = Map<String, Map<String, Map<String, Any>>>()
    for (sheet in (styles + (parentStyles ?: emptyList()))) for ((cls, rules) in sheet) {
        if (out.containsKey(cls)) continue
        val m = Map<String, Map<String, Any>>()
        @Suppress("UNCHECKED_CAST")
        for ((sel, decl) in rules) m[sel] = Map<String, Any>().also { it.putAll(decl as kotlin.collections.Map<String, Any>) }
        out[cls] = m
    }
    return out
}

fun _pS(style: kotlin.collections.Map<String, Any?>): Map<String, Map<String, Any>> {
    @Suppress("UNCHECKED_CAST")
    return Map<String, Map<String, Any>>().also { it[""] = Map<String, Any>().also { m -> m.putAll(style as kotlin.collections.Map<String, Any>) } }
}

// ---- building the host tree

/** Renders one instance into a boundary node (tag = component name) whose children are the component's output. */
internal fun renderInstance(ins: ComponentInternalInstance, path: String, mounted: MutableList<ComponentInternalInstance>): UniElement {
    val boundary = UniElement(ins.def.name)
    boundary.instance = ins
    boundary.attributes.putAll(ins.vnodeProps)
    ins.nextChildren = LinkedHashMap()
    ins.renderRefs.clear()
    var tree = inContext(ins) { withInstance(ins) { ins.proxy!!.`$render`() } }
    if (ins.def.inheritAttrs && ins.attrs.isNotEmpty() && tree is VNode && tree.type !== Fragment && tree.type !== Comment) {
        tree = VNode(tree.type, mergeAttrs(tree.props, ins.attrs), tree.children).also { it.hidden = tree.hidden }
    }
    mountChildren(tree, boundary, path, ins, mounted)
    for ((k, c) in ins.children) if (ins.nextChildren[k] !== c) unmountInstance(c)
    ins.children = ins.nextChildren
    applyRefs(ins)
    if (!ins.isMounted) {
        ins.isMounted = true
        mounted.add(ins)
    }
    return boundary
}

private fun mergeAttrs(props: kotlin.collections.Map<String, Any?>?, attrs: kotlin.collections.Map<String, Any?>): kotlin.collections.Map<String, Any?> {
    val out = LinkedHashMap<String, Any?>(props ?: emptyMap())
    for ((k, v) in attrs) {
        val old = out[k]
        out[k] = when {
            old == null -> v
            k == "class" -> "$old $v"
            k == "style" -> LinkedHashMap<Any?, Any?>().also { m -> (old as? kotlin.collections.Map<*, *>)?.let { m.putAll(it) }; (v as? kotlin.collections.Map<*, *>)?.let { m.putAll(it) } }
            k.startsWith("on") && old is Function<*> && v is Function<*> -> listOf(old, v)
            else -> v
        }
    }
    return out
}

private fun keyOf(c: Any?, i: Int): String {
    val k = (c as? VNode)?.props?.get("key") ?: return i.toString()
    return if (k is String || k is Number || k is Boolean) "k$k" else "o" + System.identityHashCode(k)
}

internal fun mountChildren(x: Any?, parent: UniElement, path: String, scope: ComponentInternalInstance, mounted: MutableList<ComponentInternalInstance>) {
    when (x) {
        null -> {}
        is VNode -> mountVNode(x, parent, path, scope, mounted)
        is List<*> -> x.toList().forEachIndexed { i, c -> mountChildren(c, parent, path + "/" + keyOf(c, i), scope, mounted) }
        is kotlin.collections.Map<*, *> -> {
            val order = listOfNotNull(x["default"]) + x.filterKeys { it != "default" && it != "_" }.values
            order.forEachIndexed { i, slot -> mountChildren(callFn(slot, Map<String, Any?>()), parent, "$path/s$i", scope, mounted) }
        }
        else -> parent.appendChild(UniElement("#text").also { it.text = io.dcloud.uniapp.vue.shared._tD(x) })
    }
}

private fun mountVNode(v: VNode, parent: UniElement, path: String, scope: ComponentInternalInstance, mounted: MutableList<ComponentInternalInstance>) {
    val owner = v.owner ?: scope
    val props = v.props ?: emptyMap()
    when (val type = v.type) {
        Comment -> {}
        Fragment -> mountChildren(v.children, parent, path, scope, mounted)
        is CreateVueComponent -> {
            // Unlike Vue's diff, which reuses a child instance when the new vnode has the same
            // type and key as the old one in that place, an instance here is found by its path of
            // list positions or keys plus the identity hash of its definition, so a changed path
            // creates a fresh instance.
            val key = path + "#" + System.identityHashCode(type)
            var child = owner.children[key]
            if (child == null || child.isUnmounted) {
                child = createInstance(type, props, v.children as? kotlin.collections.Map<String, Any?>, owner, owner.page, null)
            } else {
                child.setVNode(props, v.children as? kotlin.collections.Map<String, Any?>)
            }
            owner.nextChildren[key] = child
            val el = renderInstance(child, path, mounted)
            el.hidden = v.hidden
            parent.appendChild(el)
            props["ref"]?.let {
                child.vnodeRef = it to owner
                owner.renderRefs.add(Triple(it, child.proxy, props["ref_for"] == true))
            }
        }
        else -> {
            val el = UniElement(type.toString())
            el.owner = owner
            el.hidden = v.hidden
            for ((k, value) in props) if (k !in ComponentInternalInstance.RESERVED || k == "slot") el.attributes[k] = value
            el.id = props["id"] as? String
            parent.appendChild(el)
            props["ref"]?.let { owner.renderRefs.add(Triple(it, el, props["ref_for"] == true)) }
            mountChildren(v.children, el, path, scope, mounted)
        }
    }
}

/** Sets the refs collected during a render: string refs into $refs, Ref objects' value, function refs called. */
private fun applyRefs(ins: ComponentInternalInstance) {
    ins.refs.clear()
    val grouped = LinkedHashMap<Any, Any?>()
    for ((r, value, refFor) in ins.renderRefs) {
        if (refFor) (grouped.getOrPut(r) { UTSArray<Any?>() } as UTSArray<Any?>).add(value) else grouped[r] = value
    }
    val oldTargets = ins.refTargets
    ins.refTargets = ArrayList()
    for ((r, value) in grouped) setRefValue(r, value, ins, null)
    for (t in oldTargets) if (t !in ins.refTargets) t.raw = null
}

internal fun setRefValue(r: Any, value: Any?, owner: ComponentInternalInstance, onlyIf: Any?) {
    when (r) {
        is String -> if (onlyIf == null || owner.refs[r] === onlyIf) owner.refs[r] = value
        is Ref<*> -> {
            if (onlyIf != null && r.raw !== onlyIf) return
            val old = r.raw
            if (!(old is List<*> && value is List<*> && old.size == value.size && old.indices.all { old[it] === value[it] })) r.raw = value
            owner.refTargets.add(r)
        }
        else -> callFn(r, value)
    }
}
