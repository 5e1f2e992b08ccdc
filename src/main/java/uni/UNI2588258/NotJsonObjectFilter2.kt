/*
 * Predicate that is true for any value, null included, except a UTSJSONObject.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

internal object NotJsonObjectFilter2 : (Any?) -> Boolean {
    override operator fun invoke(value: Any?): Boolean {
        return !(value is UTSJSONObject)
    }
}
