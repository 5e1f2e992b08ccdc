// Stand-in for the uni-app x runtime (io.dcloud.uts): JavaScript number rules over kotlin.Number
// (integral values are kept as Int, or Long beyond Int, everything else as Double).
package io.dcloud.uts

import kotlin.math.floor
import kotlin.text.toString as radixString

/** The canonical Number for a double: Int or Long when integral, else Double. */
internal fun jsNum(d: Double): Number = when {
    d.isNaN() || d.isInfinite() || d != floor(d) -> d
    d >= Int.MIN_VALUE && d <= Int.MAX_VALUE -> if (d == 0.0) 0 else d.toInt()
    kotlin.math.abs(d) < 9.007199254740992E15 -> d.toLong()
    else -> d
}

private fun Number.isIntegral() = this is Int || this is Long || this is Short || this is Byte

private inline fun arith(a: Number, b: Number, l: (Long, Long) -> Long, d: (Double, Double) -> Double): Number =
    if (a.isIntegral() && b.isIntegral()) jsNum(l(a.toLong(), b.toLong()).toDouble()) else jsNum(d(a.toDouble(), b.toDouble()))

operator fun Number.plus(other: Number): Number = arith(this, other, Long::plus, Double::plus)
operator fun Number.plus(other: String): String = numberToString(this) + other
operator fun Number.minus(other: Number): Number = arith(this, other, Long::minus, Double::minus)
operator fun Number.times(other: Number): Number = arith(this, other, Long::times, Double::times)
operator fun Number.compareTo(other: Number): Int = this.toDouble().compareTo(other.toDouble())
operator fun Number.inc(): Number = this + 1
operator fun Number.dec(): Number = this - 1

/** JavaScript `==` between numbers: by value, whatever the boxed type; false against null. */
fun numberEquals(a: Any?, b: Any?): Boolean {
    if (a == null || b == null) return false
    if (a is Number && b is Number) return a.toDouble() == b.toDouble()
    return a == b
}

/** Number#toString(radix) with JavaScript formatting ("1", not "1.0"). */
internal fun numberToString(n: Number, radix: Int = 10): String {
    val d = n.toDouble()
    if (d.isNaN()) return "NaN"
    if (d.isInfinite()) return if (d > 0) "Infinity" else "-Infinity"
    if (d == floor(d) && kotlin.math.abs(d) < 1e21) {
        return if (n.isIntegral()) n.toLong().radixString(radix) else d.toLong().radixString(radix)
    }
    val s = d.toString()
    return if (s.contains('E')) s.replace("E-", "e-").replace("E", "e+") else s
}

fun Number?.toString(radix: Number): String = if (this == null) "null" else numberToString(this, radix.toInt())

fun Any?.toString(radix: Number): String = if (this is Number) numberToString(this, radix.toInt()) else this.toString()

/** JavaScript parseInt: leading whitespace, sign and decimal digits; NaN when there are none. */
fun parseInt(s: String): Number {
    // A "0x" prefix is not read as hexadecimal here ("0x1A" gives 0), unlike JavaScript's
    // parseInt, which gives 26.
    val m = Regex("^\\s*([+-]?\\d+)").find(s) ?: return Double.NaN
    return jsNum(m.groupValues[1].toDouble())
}

fun isNaN(n: Number): Boolean = n.toDouble().isNaN()

val Infinity: Number = Double.POSITIVE_INFINITY

object UTSNumber {
    /** Number(text): the whole trimmed text must be a number ("" is 0), else NaN. */
    fun from(v: String): Number {
        val t = v.trim()
        if (t.isEmpty()) return 0
        return jsNum(t.toDoubleOrNull() ?: Double.NaN)
    }
}

object Math {
    fun floor(n: Number): Number = jsNum(kotlin.math.floor(n.toDouble()))
    fun random(): Number = kotlin.random.Random.nextDouble()
    fun max(a: Number, b: Number): Number = jsNum(kotlin.math.max(a.toDouble(), b.toDouble()))
}
