package uni.UNI2588258

/**
 * Returns true for anything but a String, including null.
 */
internal object NotStringFilter : (Any?) -> Boolean {
    override operator fun invoke(value: Any?): Boolean {
        return !(value is String)
    }
}
