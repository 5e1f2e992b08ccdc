// Stand-in for the uni-app x runtime (io.dcloud.uniapp.vue): refs, computed values, reactive proxies and watchers.
// Any reactive write queues one re-render of the shown pages on the next loop turn (Scheduler).
package io.dcloud.uniapp.vue

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSObject

open class Ref<T>(initial: T) {
    internal var raw: Any? = initial

    @Suppress("UNCHECKED_CAST")
    open var value: T
        get() = raw as T
        set(v) {
            if (!sameValue(raw, v)) {
                raw = v
                Scheduler.queue()
            }
        }
}

/** Recomputed on every read (no caching): rendering is pure and cheap here. */
open class ComputedRef<T>(private val getter: () -> T) : Ref<T>(null as T) {
    override var value: T
        get() = getter()
        set(_) {}
}

fun <T> ref(value: T): Ref<T> = Ref(value)
fun <T> computed(getter: () -> T): ComputedRef<T> = ComputedRef(getter)
/**
 * Hands back the target itself, unlike Vue's reactive, which returns a tracking proxy, so writes
 * to it queue no render here.
 */
fun <T> reactive(target: T): T = target

fun <T> unref(ref: Ref<T>): T = ref.value
@Suppress("UNCHECKED_CAST")
fun <T> unref(value: T): T = if (value is Ref<*>) value.value as T else value

fun isRef(v: Any?): Boolean = v is Ref<*>
fun isReactive(v: Any?): Boolean = v is IUTSReactive<*>
@Suppress("UNCHECKED_CAST")
fun <T> toRaw(v: T): T = if (v is IUTSReactive<*>) v.__v_raw as T else v

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Collection<T>.toTypedArray(): Array<T> {
    val out = arrayOfNulls<T>(size)
    var i = 0
    for (x in this) out[i++] = x
    return out as Array<T>
}

interface IUTSReactive<T> {
    var __v_raw: T
    var __v_isReadonly: Boolean
    var __v_isShallow: Boolean
    var __v_skip: Boolean
    fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IUTSReactive<T>
    fun __v_canSet(key: String): Boolean = !__v_isReadonly
}

abstract class UTSReactiveObject : UTSObject() {
    abstract fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject
}

/** Track a reactive read: every render re-reads everything, so this only hands the value back. */
fun <T> _tRG(__v_raw: Any, key: String, value: T, __v_isReadonly: Boolean, __v_isShallow: Boolean): T = value

/** Trigger after a reactive write. */
fun _tRS(__v_raw: Any, key: String, oldValue: Any?, newValue: Any?) {
    if (!sameValue(oldValue, newValue)) Scheduler.queue()
}

/** JavaScript Object.is for what the app compares: numbers by value, strings and booleans by equality, objects by identity. */
internal fun sameValue(a: Any?, b: Any?): Boolean = when {
    a is Number && b is Number -> a.toDouble() == b.toDouble()
    a is String || a is Boolean -> a == b
    else -> a === b
}

/**
 * flush is never read in this stub; Vue uses it to run the callback before, after or in sync with
 * rendering.
 */
class WatchOptions(var flush: String? = null, var deep: Boolean? = null, var immediate: Boolean? = null)

/** One watcher: the source is re-read at each flush; the callback gets (new, old) when it changed. */
internal class Watcher(val source: () -> Any?, val cb: Any, val deep: Boolean, val owner: ComponentInternalInstance?) {
    var last: Any? = source()
    var snapshot: String? = snap(last)
    var active = true

    private fun snap(v: Any?): String? = if (!deep) null else try { JSON.stringify(v) } catch (e: Throwable) { null }

    /** Returns true when the callback ran. */
    fun check(): Boolean {
        if (!active) return false
        val v = source()
        val s = snap(v)
        if (sameValue(v, last) && (!deep || s == snapshot)) return false
        val old = last
        last = v
        snapshot = s
        withInstance(owner) { guarded("watcher") { callFn(cb, v, old) } }
        return true
    }

    companion object {
        val all = ArrayList<Watcher>()
    }
}

internal fun addWatcher(source: () -> Any?, cb: Any, options: WatchOptions?, owner: ComponentInternalInstance?): () -> Unit {
    val w = Watcher(source, cb, options?.deep == true, owner)
    Watcher.all.add(w)
    owner?.watchers?.add(w)
    if (options?.immediate == true) withInstance(owner) { callFn(cb, w.last, null) }
    return { w.active = false; Watcher.all.remove(w) }
}

@JvmName("watchGetter1")
fun <T> watch(source: () -> T, cb: (T) -> Unit, options: WatchOptions? = null): () -> Unit =
    addWatcher(source, cb, options, getCurrentInstance())
@JvmName("watchGetter2")
fun <T> watch(source: () -> T, cb: (T, T) -> Unit, options: WatchOptions? = null): () -> Unit =
    addWatcher(source, cb, options, getCurrentInstance())
@JvmName("watchRef1")
fun <T> watch(source: Ref<T>, cb: (T) -> Unit, options: WatchOptions? = null): () -> Unit =
    addWatcher({ source.value }, cb, options, getCurrentInstance())
@JvmName("watchRef2")
fun <T> watch(source: Ref<T>, cb: (T, T) -> Unit, options: WatchOptions? = null): () -> Unit =
    addWatcher({ source.value }, cb, options, getCurrentInstance())

/** Calls any function value with as many of the arguments as it declares (missing ones are null). */
@Suppress("UNCHECKED_CAST")
internal fun callFn(fn: Any?, vararg args: Any?): Any? {
    fun a(i: Int) = args.getOrNull(i)
    return when (fn) {
        null -> null
        is List<*> -> fn.toList().forEach { callFn(it, *args) }
        is Function0<*> -> fn()
        is Function1<*, *> -> (fn as (Any?) -> Any?)(a(0))
        is Function2<*, *, *> -> (fn as (Any?, Any?) -> Any?)(a(0), a(1))
        is Function3<*, *, *, *> -> (fn as (Any?, Any?, Any?) -> Any?)(a(0), a(1), a(2))
        is Function4<*, *, *, *, *> -> (fn as (Any?, Any?, Any?, Any?) -> Any?)(a(0), a(1), a(2), a(3))
        else -> null
    }
}
