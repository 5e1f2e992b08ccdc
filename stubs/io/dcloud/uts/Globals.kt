// Stand-in for the uni-app x runtime (io.dcloud.uts): globals of UTS — typeof, console, timers, Date, errors,
// and the JavaScript string helpers (split, slice, substring, RegExp replace, URI encoding).
package io.dcloud.uts

import android.content.Context
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Type
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.text.split as ktSplit

object UTSAndroid {
    /** JavaScript typeof, except that null gives "null". */
    fun `typeof`(v: Any?): String = when (v) {
        null -> "null"
        is String, is Char -> "string"
        is Number -> "number"
        is Boolean -> "boolean"
        is Function<*> -> "function"
        else -> "object"
    }

    inline fun <reified T> getGenericType(): Type = typeOfT<T>()

    inline fun <reified T> getGenericClassName(): String = JsonCodec.rawClass(typeOfT<T>()).name

    /** The Android application: Robolectric's, since the app runs inside Robolectric (its Android host). */
    fun getAppContext(): Context? = RuntimeEnvironment.getApplication()
}

/** An error thrown or caught by UTS code. */
open class UTSError(message: String? = null) : Exception(message)

/** The last JSON error per thread name (null: none). */
val globalError: MutableMap<String, Any?> = java.util.Collections.synchronizedMap(HashMap())

interface UTSEnumString {
    val value: String
}

object console {
    private fun text(args: Array<out Any?>) = args.joinToString(" ") { a ->
        when (a) {
            is String -> a
            null, is Number, is Boolean, is Throwable, is Function<*> -> jsString(a)
            else -> try { JSON.stringify(a) } catch (e: Exception) { a.toString() }
        }
    }

    fun log(vararg args: Any?) = println(text(args))
    fun warn(vararg args: Any?) = System.err.println(text(args))
    fun error(vararg args: Any?) = System.err.println(text(args))
}

fun setTimeout(cb: () -> Unit, ms: Number = 0): Number = UTSEventLoop.setTimer(ms, false, cb)
fun setInterval(cb: () -> Unit, ms: Number = 0): Number = UTSEventLoop.setTimer(ms, true, cb)
fun clearTimeout(id: Number?) {
    if (id != null) UTSEventLoop.clearTimer(id.toInt())
}
fun clearInterval(id: Number?) {
    if (id != null) UTSEventLoop.clearTimer(id.toInt())
}

/** A point in time on the event loop's clock (ms since the epoch). */
class Date(private val ms: Number = UTSEventLoop.now) {
    fun getTime(): Number = jsNum(ms.toDouble())

    companion object {
        fun now(): Number = jsNum(UTSEventLoop.now.toDouble())
    }
}

class UTSRegExp(pattern: String, flags: String) {
    internal val regex = Regex(pattern, buildSet {
        if ('i' in flags) add(RegexOption.IGNORE_CASE)
        if ('m' in flags) add(RegexOption.MULTILINE)
    })
    internal val global = 'g' in flags
}

/**
 * An empty separator gives empty strings at both ends here ("ab" gives "", "a", "b", ""), unlike
 * JavaScript's ["a", "b"].
 */
fun String.split(sep: String): UTSArray<String> = UTSArray<String>().also { it.addAll(this.ktSplit(sep)) }

/** JavaScript String#slice: negative indexes count from the end. */
fun String.slice(start: Number, end: Number? = null): String {
    fun at(n: Number) = n.toInt().let { if (it < 0) maxOf(length + it, 0) else minOf(it, length) }
    val s = at(start)
    val e = if (end == null) length else at(end)
    return if (s < e) subSequence(s, e).toString() else ""
}

/** JavaScript String#substring: indexes are clamped and swapped when reversed. */
fun String.substring(start: Number, end: Number? = null): String {
    val s = start.toInt().coerceIn(0, length)
    val e = (end?.toInt() ?: length).coerceIn(0, length)
    return subSequence(minOf(s, e), maxOf(s, e)).toString()
}

/** String#replace with a RegExp: every match when global, else the first; `$&` and `$1` are expanded. */
fun String.replace(re: UTSRegExp, replacement: String): String {
    val r = replacement.replace("\\", "\\\\").replace("$&", "$0")
    return if (re.global) re.regex.replace(this, r) else re.regex.replaceFirst(this, r)
}

fun encodeURIComponent(s: String): String? = URLEncoder.encode(s, Charsets.UTF_8)
    .replace("+", "%20").replace("%21", "!").replace("%27", "'")
    .replace("%28", "(").replace("%29", ")").replace("%7E", "~")

/** null when the text holds a malformed escape. */
fun decodeURIComponent(s: String): String? = try {
    URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)
} catch (e: IllegalArgumentException) {
    null
}
