// Stand-in for the uni-app x runtime (io.dcloud.uts): JavaScript arrays, maps and sets, their factories and iterators.
package io.dcloud.uts

/** JavaScript String(x) for sorting and joining. */
internal fun jsString(v: Any?): String = when (v) {
    null -> "null"
    is Number -> numberToString(v)
    is UTSArray<*> -> v.join(",")
    else -> v.toString()
}

open class UTSArray<T>() : ArrayList<T>() {
    constructor(vararg items: T) : this() {
        addAll(items)
    }

    val length: Number get() = size

    /** Out-of-range reads give null, as `undefined` in JavaScript. */
    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): T = if (index in 0 until size) super.get(index) else null as T

    operator fun get(index: Number): T = get(index.toInt())

    /** Writing past the end grows the array (the gap holds null), as in JavaScript. */
    override fun set(index: Int, element: T): T {
        @Suppress("UNCHECKED_CAST")
        while (size <= index) add(null as T)
        return super.set(index, element)
    }

    operator fun set(index: Number, value: T) {
        set(index.toInt(), value)
    }

    fun push(vararg items: T): Number {
        addAll(items)
        return size
    }

    fun unshift(vararg items: T): Number {
        addAll(0, items.toList())
        return size
    }

    fun splice(start: Number, deleteCount: Number, vararg items: T): UTSArray<T> {
        var s = start.toInt()
        if (s < 0) s = maxOf(size + s, 0)
        s = minOf(s, size)
        val n = deleteCount.toInt().coerceIn(0, size - s)
        val removed = UTSArray<T>()
        repeat(n) { removed.add(removeAt(s)) }
        addAll(s, items.toList())
        return removed
    }

    fun join(sep: String = ","): String = joinToString(sep) { if (it == null) "" else jsString(it) }

    /** Default JavaScript sort: by the elements' string forms. */
    fun sort(): UTSArray<T> {
        sortWith(compareBy { jsString(it) })
        return this
    }

    fun <R> map(cb: (T) -> R): UTSArray<R> = mapTo(UTSArray()) { cb(it) }
    fun <R> map(cb: (T, Number) -> R): UTSArray<R> = UTSArray<R>().also { r -> forEachIndexed { i, x -> r.add(cb(x, i)) } }

    fun filter(cb: (T) -> Boolean): UTSArray<T> = filterTo(UTSArray()) { cb(it) }
    fun filter(cb: (T, Number) -> Boolean): UTSArray<T> = UTSArray<T>().also { r -> forEachIndexed { i, x -> if (cb(x, i)) r.add(x) } }

    @Suppress("UNCHECKED_CAST")
    @JvmName("filterTyped")
    fun <S> filter(cb: (T) -> Boolean, thisArg: Any? = null): UTSArray<S> = filter(cb) as UTSArray<S>

    fun forEach(cb: (T) -> Unit) {
        // This walks a copy taken at the call, so elements that cb changes or removes are still
        // visited with their old values, unlike JavaScript, which reads each element when it
        // reaches it.
        for (x in this.toList()) cb(x)
    }

    fun forEach(cb: (T, Number) -> Unit) {
        this.toList().forEachIndexed { i, x -> cb(x, i) }
    }

    fun find(cb: (T) -> Boolean): T? = firstOrNull { cb(it) }
    fun some(cb: (T) -> Boolean): Boolean = any { cb(it) }

    companion object {
        fun isArray(v: Any?): Boolean = v is UTSArray<*>
    }
}

fun <T> _uA(vararg items: T): UTSArray<T> = UTSArray(*items)
fun <T> utsArrayOf(vararg items: T): UTSArray<T> = UTSArray(*items)

/** Number keys are kept in canonical form, so 1, 1L and 1.0 are the same key (as in JavaScript). */
@Suppress("UNCHECKED_CAST")
private fun <K> normKey(k: K): K = if (k is Number) jsNum(k.toDouble()) as K else k

open class Map<K, out V>() : LinkedHashMap<K, @UnsafeVariance V>() {
    /** new Map([[k, v], ...]) */
    @Suppress("UNCHECKED_CAST")
    constructor(entries: UTSArray<out UTSArray<*>>?) : this() {
        entries?.forEach { e -> put(e[0] as K, e[1] as V) }
    }

    override fun get(key: K): V? = super.get(normKey(key))
    override fun containsKey(key: K): Boolean = super.containsKey(normKey(key))
    override fun put(key: K, value: @UnsafeVariance V): V? = super.put(normKey(key), value)
    override fun remove(key: K): V? = super.remove(normKey(key))

    /** JavaScript Map#forEach: value first, then key. */
    fun forEach(cb: (V, K) -> Unit) {
        for ((k, v) in entries.toList()) cb(v, k)
    }
}

fun _uM(): Map<String, Nothing> = Map()
fun <K, V> _uM(vararg pairs: Pair<K, V?>): Map<K, V> = utsMapOf(*pairs)

@Suppress("UNCHECKED_CAST")
fun <K, V> utsMapOf(vararg pairs: Pair<K, V?>): Map<K, V> = Map<K, V>().also { m -> for ((k, v) in pairs) m.put(k, v as V) }

open class Set<T>() : LinkedHashSet<T>() {
    constructor(items: Iterable<T>?) : this() {
        if (items != null) addAll(items)
    }

    /** A copy of the elements as an array, in insertion order. */
    fun slice(): UTSArray<T> = UTSArray<T>().also { it.addAll(this) }
}

interface UTSValueIterable<T> {
    fun valueIterator(): UTSIterator<T>
}

class UTSIterator<T>(val next: () -> UTSIteratorResult<T>)

class UTSIteratorResult<T>(val done: Boolean, val value: T?)

fun <T> resolveUTSValueIterator(v: UTSArray<T>): Iterable<T> = v
