package uni.UNI2588258

/**
 * Whether the app runs in debug mode (globalData.debug), which turns on extra logging.
 */
fun isDebug(): Boolean {
    // This is read on every call, so a change to globalData.debug takes effect at once.
    return getApp().globalData.debug
}
