// Stand-in for the uni-app x runtime (io.dcloud.uniapp.vue.shared): truthiness, display strings, class and style normalisation.
package io.dcloud.uniapp.vue.shared

import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject

/** JavaScript truthiness: null, false, 0, NaN and "" are false. */
fun isTrue(v: Any?): Boolean = when (v) {
    null -> false
    is Boolean -> v
    is Number -> v.toDouble().let { it != 0.0 && !it.isNaN() }
    is String -> v.isNotEmpty()
    else -> true
}

/** toDisplayString: null is "", integral numbers print without ".0", arrays and objects as JSON. */
fun _tD(v: Any?): String = when (v) {
    null -> ""
    is String -> v
    is Number -> v.toDouble().let { d -> if (d == Math.floor(d) && !d.isInfinite() && Math.abs(d) < 1e21) d.toLong().toString() else d.toString() }
    is Boolean, is Char -> v.toString()
    is Collection<*>, is kotlin.collections.Map<*, *>, is UTSJSONObject -> JSON.stringify(v)
    else -> v.toString()
}

/** normalizeClass: strings, arrays (recursive) and maps/objects of class name to truthy flag, joined by spaces. */
fun _nC(v: Any?): String {
    val out = ArrayList<String>()
    fun add(x: Any?) {
        when (x) {
            is String -> if (x.isNotBlank()) out.add(x.trim())
            is Collection<*> -> x.forEach { add(it) }
            is kotlin.collections.Map<*, *> -> x.forEach { (k, f) -> if (isTrue(f)) out.add(k.toString()) }
            is UTSJSONObject -> add(x.toMap())
        }
    }
    add(v)
    return out.joinToString(" ")
}

/** normalizeStyle: a map, a JSON object, an array of those, or null, merged into one map. */
fun _nS(v: Any?): Map<String, Any?> {
    val out = Map<String, Any?>()
    fun add(x: Any?) {
        when (x) {
            is Collection<*> -> x.forEach { add(it) }
            is kotlin.collections.Map<*, *> -> x.forEach { (k, s) -> out[k.toString()] = s }
            is UTSJSONObject -> add(x.toMap())
        }
    }
    add(v)
    return out
}
