/*
 * Declares a URLSearchParams-shaped contract over string keys and values. get returns a nullable
 * string, getAll an array, and entries an array of string arrays. forEach passes two strings and
 * the params object.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray

interface IURLSearchParams {
    val size: Number
    fun append(key: String, value: String)
    fun delete(key: String)
    fun get(key: String): String?
    fun getAll(key: String): UTSArray<String>
    fun has(key: String): Boolean
    fun set(key: String, value: String)
    override fun toString(): String
    fun forEach(callback: (String, String, IURLSearchParams) -> Unit, thisArg: Any?)
    fun entries(): UTSArray<UTSArray<String>>
    fun sort()
    fun values(): UTSArray<String>
    fun keys(): UTSArray<String>
}
