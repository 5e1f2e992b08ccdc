/*
 * A predicate that is true for null and for any non-String value.
 */
package uni.UNI2588258

internal val NotStringFilter = fun(value: Any?): Boolean {
    return value !is String
}
