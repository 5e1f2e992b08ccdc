package uni.UNI2588258

/**
 * Whether s is a mainland mobile number: 11 digits starting with 1 and 3-9.
 */
fun isMobile(s: String): Boolean {
    // This is a whole-string match: "13000000000" passes, but spaces, a +86 prefix or 12 digits
    // fail.
    return Regex("^1[3-9]\\d{9}$").matches(s)
}
