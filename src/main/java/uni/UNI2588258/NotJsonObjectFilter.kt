/*
 * A predicate that is true for any value that is not a UTSJSONObject, null included.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

internal val NotJsonObjectFilter = fun(value: Any?): Boolean {
    return value !is UTSJSONObject
}
