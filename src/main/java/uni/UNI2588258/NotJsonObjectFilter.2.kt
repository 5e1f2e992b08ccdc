package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

/**
 * Returns true for anything but a UTSJSONObject, including null.
 */
internal object NotJsonObjectFilter : (Any?) -> Boolean {
    override operator fun invoke(value: Any?): Boolean {
        return !(value is UTSJSONObject)
    }
}
