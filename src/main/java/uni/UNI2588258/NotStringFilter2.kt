/*
 * Predicate that is true for any value, null included, except a String.
 */
package uni.UNI2588258

internal object NotStringFilter2 : (Any?) -> Boolean {
    override operator fun invoke(value: Any?): Boolean {
        return !(value is String)
    }
}
