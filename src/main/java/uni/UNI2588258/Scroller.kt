package uni.UNI2588258

import io.dcloud.uts.UTSArray

/**
 * Passes the page scroll offset on to whoever listens (emit calls each listener in order).
 */
open class Scroller {
    private var listeners = UTSArray<(top: Number) -> Unit>()
    open fun emit(top: Number) {
        // Iterates over a copy, so a listener may call on or off during emit.
        for (fn in listeners.toList()) {
            fn(top)
        }
    }
    open fun on(fn: (top: Number) -> Unit) {
        listeners.push(fn)
    }
    open fun off(fn: (top: Number) -> Unit) {
        listeners.remove(fn)
    }
}

val scroller = Scroller()
