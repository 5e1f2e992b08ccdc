// Stand-in for the uni-app x runtime (io.dcloud.uniapp.vue): component definitions, instances, the VueComponent base,
// props/emits/slots/refs, lifecycle hooks and the re-render scheduler.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.framework.UniPage
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSEventLoop
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * A component definition: the generated class (a VueComponent or Page subclass). Its companion object is read for
 * props, emits, setup, components, name and inheritAttrs; instances are built with the class's constructor
 * (ComponentInternalInstance) or (ComponentInternalInstance, String?).
 */
open class CreateVueComponent(val type: KClass<out VueComponent>) {
    internal var tag: String? = null
    // read at first use, not at construction: the Gen...Class values and the companions refer to each other
    private val companion: Any? by lazy { type.java.declaredFields.find { it.name == "Companion" }?.apply { isAccessible = true }?.get(null) }

    private fun opt(name: String): Any? {
        val m = companion?.javaClass?.methods?.find { it.name == "get" + name.replaceFirstChar { c -> c.uppercaseChar() } && it.parameterCount == 0 }
        return m?.invoke(companion)
    }

    @Suppress("UNCHECKED_CAST")
    internal val props: kotlin.collections.Map<String, Any?> by lazy { opt("props") as? kotlin.collections.Map<String, Any?> ?: emptyMap() }
    @Suppress("UNCHECKED_CAST")
    internal val emits: kotlin.collections.Map<String, Any?> by lazy { opt("emits") as? kotlin.collections.Map<String, Any?> ?: emptyMap() }
    @Suppress("UNCHECKED_CAST")
    internal val components: kotlin.collections.Map<String, Any?> by lazy { opt("components") as? kotlin.collections.Map<String, Any?> ?: emptyMap() }
    internal val inheritAttrs: Boolean by lazy { opt("inheritAttrs") as? Boolean ?: true }
    internal val setup: Any? by lazy { opt("setup") }
    internal val name: String get() = tag ?: opt("name") as? String ?: type.simpleName ?: "component"

    internal fun construct(ins: ComponentInternalInstance, renderer: String?): VueComponent {
        val ctor = type.java.constructors.first { it.parameterCount in 1..2 }
        return (if (ctor.parameterCount == 2) ctor.newInstance(ins, renderer) else ctor.newInstance(ins)) as VueComponent
    }
}

open class GenericComponentInstance

open class ComponentInternalInstance internal constructor(
    internal val def: CreateVueComponent,
    internal val parent: ComponentInternalInstance?,
    internal val page: UniPage?
) : GenericComponentInstance() {
    var proxy: VueComponent? = null
    val renderCache: UTSArray<Any?> = UTSArray()
    internal val props = ReactiveMap()
    internal val refs = Map<String, Any?>()
    internal var attrs: kotlin.collections.Map<String, Any?> = emptyMap()
    internal var vnodeProps: kotlin.collections.Map<String, Any?> = emptyMap()
    internal var slots = Map<String, Any?>()
    internal var renderFn: Any? = null
    internal val hooks = HashMap<String, MutableList<Any>>()
    internal val watchers = ArrayList<Watcher>()
    internal var children = LinkedHashMap<String, ComponentInternalInstance>()
    internal var nextChildren = LinkedHashMap<String, ComponentInternalInstance>()
    internal val renderRefs = ArrayList<Triple<Any, Any?, Boolean>>()
    internal var refTargets = ArrayList<Ref<*>>()
    internal var vnodeRef: Pair<Any, ComponentInternalInstance>? = null
    internal var isMounted = false
    internal var isUnmounted = false
    internal val defaults = HashMap<String, Any?>()

    fun emit(event: String, vararg args: Any?) {
        callFn(vnodeProps["on" + camelize(event).replaceFirstChar { it.uppercaseChar() }], *args)
    }

    internal fun addHook(name: String, hook: Any) {
        hooks.getOrPut(name) { ArrayList() }.add(hook)
    }

    internal fun callHook(name: String, vararg args: Any?): List<Any?> =
        hooks[name]?.toList()?.map { h -> withInstance(this) { guarded("$name hook") { callFn(h, *args) } } } ?: emptyList()

    /** Splits the vnode props into declared props (normalised and cast), listeners and attrs; keeps the slots. */
    internal fun setVNode(raw: kotlin.collections.Map<String, Any?>, slotMap: kotlin.collections.Map<String, Any?>?) {
        vnodeProps = raw
        val given = HashMap<String, Any?>()
        val rest = LinkedHashMap<String, Any?>()
        for ((k, v) in raw) {
            if (k in RESERVED) continue
            val ck = camelize(k)
            if (def.props.containsKey(ck)) given[ck] = v
            else if (k.startsWith("on") && k.length > 2 && isEmitted(k.substring(2))) continue
            else rest[k] = v
        }
        for ((name, optAny) in def.props) {
            val opt = optAny as? kotlin.collections.Map<*, *>
            var v = given[name]
            val isBool = opt?.get("type") == "Boolean"
            if (v == null && opt != null && opt.containsKey("default")) {
                val d = opt["default"]
                v = if (d is Function0<*> && !isBool) defaults.getOrPut(name) { d() } else d
            }
            if (isBool && (v == "" || v == hyphenate(name))) v = true
            if (isBool && v == null) v = false
            props.putQuiet(name, v)
        }
        attrs = rest
        slots = Map<String, Any?>().also { m -> slotMap?.forEach { (k, v) -> if (k != "_") m[k] = v } }
    }

    private fun isEmitted(event: String): Boolean {
        val e = event.replaceFirstChar { it.lowercaseChar() }
        return def.emits.keys.any { it == e || camelize(it) == e || it == event }
    }

    companion object {
        internal val RESERVED = setOf("key", "ref", "ref_for", "ref_key", "slot")
    }
}

/** $data / $props: a map whose reads unwrap refs and computed values and whose writes queue a re-render. */
class ReactiveMap : Map<String, Any?>() {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T = get(property.name) as T
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        put(property.name, value)
    }

    internal fun putQuiet(key: String, value: Any?) {
        super.put(key, value)
    }

    override fun get(key: String): Any? {
        val v = super.get(key)
        return if (v is Ref<*>) v.value else v
    }

    @Suppress("UNCHECKED_CAST")
    override fun put(key: String, value: Any?): Any? {
        val old = super.get(key)
        if (old is Ref<*> && value !is Ref<*>) {
            (old as Ref<Any?>).value = value
            return old
        }
        if (!containsKey(key) || !sameValue(old, value)) Scheduler.queue()
        return super.put(key, value)
    }
}

open class VueComponent(ins: GenericComponentInstance) {
    val `$`: ComponentInternalInstance = ins as ComponentInternalInstance
    val `$data` = ReactiveMap()
    val `$props`: ReactiveMap = `$`.props

    init {
        `$`.proxy = this
    }

    open fun data(): Map<String, Any?> = Map()
    open fun `$render`(): Any? = callFn(`$`.renderFn)
    fun `$emit`(event: String, vararg args: Any?) = `$`.emit(event, *args)
    val `$refs`: Map<String, Any?> get() = `$`.refs
    val `$slots`: Map<String, Any?> get() = `$`.slots
    val `$page`: UniPage get() = `$`.page!!
    val `$exposed`: Any? get() = null

    fun `$nextTick`(fn: (() -> Unit)? = null): Any? {
        if (fn != null) Scheduler.nextTicks.add(fn)
        Scheduler.queue()
        return null
    }

    fun <T> `$watch`(source: () -> Any?, callback: (T, T) -> Unit, options: WatchOptions? = null): () -> Unit =
        addWatcher(source, callback, options, `$`)

    /** Calls a method by name: an options-API method property (`open var m = ::gen_m_fn`) or a plain method; unknown names do nothing. */
    fun `$callMethod`(methodName: String, vararg args: Any?): Any? {
        val cap = methodName.replaceFirstChar { it.uppercaseChar() }
        val methods = javaClass.methods
        val getter = methods.find { it.name == "get$cap" && it.parameterCount == 0 }
        val f = getter?.invoke(this)
        if (f is Function<*>) return callFn(f, *args)
        val m = methods.find { (it.name == methodName || it.name == "gen_${methodName}_fn") && it.parameterCount == args.size }
        return m?.invoke(this, *args)
    }
}

// ---- current instance and hooks

private var currentIns: ComponentInternalInstance? = null
internal var renderingInstance: ComponentInternalInstance? = null

fun getCurrentInstance(): ComponentInternalInstance? = currentIns

internal fun <R> withInstance(ins: ComponentInternalInstance?, block: () -> R): R {
    val prev = currentIns
    currentIns = ins
    try {
        return block()
    } finally {
        currentIns = prev
    }
}

internal fun addHookTo(target: GenericComponentInstance?, name: String, hook: Any) {
    (target as? ComponentInternalInstance ?: currentIns)?.addHook(name, hook)
}

fun onCreated(hook: () -> Unit, target: GenericComponentInstance? = getCurrentInstance()) = addHookTo(target, "created", hook)
fun onMounted(hook: () -> Unit, target: GenericComponentInstance? = getCurrentInstance()) = addHookTo(target, "mounted", hook)
fun onUnmounted(hook: () -> Unit, target: GenericComponentInstance? = getCurrentInstance()) = addHookTo(target, "unmounted", hook)

// ---- the re-render scheduler

/**
 * After a reactive write, one flush is queued on the event loop: watchers are re-checked until quiet, the shown pages
 * re-render (the framework installs [renderer]), then $nextTick callbacks run.
 */
internal object Scheduler {
    private var pending = false
    private var dirty = false
    /** True while a tree is being built: writes then only mark another render pass. */
    var rendering = false
    val nextTicks = ArrayList<() -> Unit>()
    var renderer: (() -> Unit)? = null

    fun queue() {
        if (rendering) dirty = true
        if (rendering || pending) return
        pending = true
        UTSEventLoop.post { flush() }
    }

    fun flush() {
        pending = false
        for (pass in 0 until 10) {
            var fired = false
            for (i in 0 until 20) {
                if (Watcher.all.toList().count { w -> guarded("watcher") { w.check() } == true } == 0) break
                fired = true
            }
            if (pass > 0 && !fired && !dirty) break
            dirty = false
            renderer?.invoke()
        }
        val ticks = nextTicks.toList()
        nextTicks.clear()
        ticks.forEach { it() }
    }
}

// ---- instance creation and rendering (used by the render helpers and the page framework)

internal fun createInstance(
    def: CreateVueComponent, raw: kotlin.collections.Map<String, Any?>, slots: kotlin.collections.Map<String, Any?>?,
    parent: ComponentInternalInstance?, page: UniPage?, renderer: String?
): ComponentInternalInstance {
    val ins = ComponentInternalInstance(def, parent, page)
    ins.setVNode(raw, slots)
    page?.instances?.add(ins)
    withInstance(ins) {
        val proxy = def.construct(ins, renderer)
        proxy.`$data`.putAll(proxy.data())
        def.setup?.let { ins.renderFn = callFn(it, proxy) }
    }
    ins.callHook("created")
    return ins
}

internal fun unmountInstance(ins: ComponentInternalInstance) {
    if (ins.isUnmounted) return
    ins.isUnmounted = true
    ins.children.values.forEach { unmountInstance(it) }
    ins.watchers.forEach { it.active = false }
    Watcher.all.removeAll(ins.watchers.toSet())
    ins.vnodeRef?.let { (r, owner) -> setRefValue(r, null, owner, ins.proxy) }
    if (ins.isMounted) ins.callHook("unmounted")
    ins.page?.instances?.remove(ins)
}

/** As Vue's error handler: an error in a hook or watcher is reported and the app goes on. */
internal fun guarded(what: String, block: () -> Any?): Any? = try {
    block()
} catch (e: Throwable) {
    System.err.println("Uncaught error in $what: $e")
    e.printStackTrace()
    null
}

internal fun camelize(s: String): String = Regex("-(\\w)").replace(s) { it.groupValues[1].uppercase() }
internal fun hyphenate(s: String): String = Regex("([A-Z])").replace(s) { "-" + it.groupValues[1].lowercase() }
