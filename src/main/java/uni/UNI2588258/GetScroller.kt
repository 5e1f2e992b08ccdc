package uni.UNI2588258

/**
 * The page scroll relay, for callers that ask for it (the same object as scroller).
 */
fun getScroller(): Scroller {
    // Always returns the one shared scroller, so every caller relays through the same object.
    return scroller
}
