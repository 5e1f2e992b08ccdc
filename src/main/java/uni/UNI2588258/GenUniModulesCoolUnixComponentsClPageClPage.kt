package uni.UNI2588258

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/** cl-page: the page's frame around its default slot; it follows the page's scroll offset (scroller) and can set it. */
open class GenUniModulesCoolUnixComponentsClPageClPage : VueComponent {
    /**
     * The same function object is passed to on and off, so unmounting removes exactly this
     * listener. Without off, an unmounted page would keep receiving offsets.
     */
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        val onScroll = fun(top: Number) {
            this.scrollTop = top
        }
        onCreated(fun() { scroller.on(onScroll) }, __ins)
        onUnmounted(fun() { scroller.off(onScroll) }, __ins)
    }
    open var scrollTop: Number by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("scrollTop" to 0)
    }
    /** Scrolls the page to `top`: the offset is what the page reports to scroller's listeners. */
    open fun scrollTo(top: Number) {
        // scrollTop is not set here. It changes when scroller passes the offset back to onScroll,
        // and so on every page that is listening.
        scroller.emit(top)
    }
    open fun scrollToTop() {
        this.scrollTo(0)
    }
    override fun `$render`(): Any? {
        return _cE("view", _uM("class" to "cl-page flex-1"), _uA(renderSlot(this.`$slots`, "default")))
    }
    companion object {
        var name = "cl-page"
    }
}

val GenUniModulesCoolUnixComponentsClPageClPageClass = CreateVueComponent(GenUniModulesCoolUnixComponentsClPageClPage::class)
