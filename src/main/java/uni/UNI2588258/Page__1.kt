/*
 * Forwards scroll queries and commands to pageRef, the value useParent("cl-page") yields at
 * construction; path comes from router, and scroll listeners are added to and removed from
 * scroller.
 */
package uni.UNI2588258

open class Page__1 {
    open var pageRef: GenUniModulesCoolUnixComponentsClPageClPage? = null
    open var path: () -> String = { router.path() }
    /**
     * These lambdas assert pageRef with !!, so calling them throws when no cl-page parent was
     * found.
     */
    open var getScrollTop: () -> Number = { this.pageRef!!.scrollTop }
    open var scrollTo: (top: Number) -> Unit = { top: Number -> this.pageRef!!.scrollTo(top) }
    open var scrollToTop: () -> Unit = { this.pageRef!!.scrollToTop() }
    open var onScroll: (fn: (top: Number) -> Unit) -> Unit = { fn: (top: Number) -> Unit -> scroller.on(fn) }
    open var offScroll: (fn: (top: Number) -> Unit) -> Unit = { fn: (top: Number) -> Unit -> scroller.off(fn) }
    init {
        this.pageRef = (useParent("cl-page") as GenUniModulesCoolUnixComponentsClPageClPage?)
    }
}
