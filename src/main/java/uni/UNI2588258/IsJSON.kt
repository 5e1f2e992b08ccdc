package uni.UNI2588258

/**
 * Whether the text looks like a JSON object or array, so it is worth parsing.
 */
@JvmName("isJSONExt")
fun String.isJSON(): Boolean {
    val s = this.trim()
    // Only the outer brackets are checked: "{x}" passes, while a bare number or quoted string does
    // not.
    return (s.startsWith("{") && s.endsWith("}")) || (s.startsWith("[") && s.endsWith("]"))
}

fun isJSON(s: String): Boolean {
    return s.isJSON()
}
