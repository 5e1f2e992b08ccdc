/*
 * Takes url and title from the query in onLoad. url becomes the web-view's src, and a non-empty
 * title replaces the navigation bar title through setPageStyle. Until onLoad runs, url is the ""
 * from data. Page scrolling is forwarded to the shared scroller.
 */
package uni.UNI2588258

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.`_cE`
import io.dcloud.uniapp.vue.`_nCS`
import io.dcloud.uniapp.vue.`_nP`
import io.dcloud.uniapp.vue.`_pS`
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.`_uA`
import io.dcloud.uts.`_uM`
import io.dcloud.uts.`_uO`

/** The web page (pages/web-page/web-page?url=&title=): shows `url` in a web-view, with `title` as the page title. */
open class GenPagesWebPageWebPage : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        onPageScroll(fun(options: OnPageScrollOptions){
            // Each scroll passes scrollTop to getScroller().
            getScroller().emit(options.scrollTop)
        }, __ins)
        onLoad(fun(options: OnLoadOptions){
            // A missing url gives "", which leaves the web-view with an empty src.
            this.url = options.getString("url") ?: ""
            val title = options.getString("title")
            // With a null or empty title, the page keeps the title it already has.
            if (title != null && title != "") {
                this.`$page`.setPageStyle(_uO("navigationBarTitleText" to title))
            }
        }, __ins)
    }
    open var url: String by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("url" to "")
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Grows and shrinks from a zero basis, so the web-view takes all the page's space.
                return _uM("web-view" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
    override fun `$render`(): Any? {
        val _ctx = this
        // Only src changes, and only when url is set in onLoad.
        return _cE("web-view", _uM("class" to "web-view", "src" to _ctx.url), null, 8, _uA(
            "src"
        ))
    }
}
