/*
 * Shows the app's name and version, read once from getAppBaseInfo when the page's data is created.
 * The render puts each value in its own text line. styles0 holds the page's own classes and is
 * merged with the app-wide styles. Page scrolling is forwarded to the shared scroller.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.getAppBaseInfo as uni_getAppBaseInfo
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.`_cE`
import io.dcloud.uniapp.vue.`_nCS`
import io.dcloud.uniapp.vue.`_nP`
import io.dcloud.uniapp.vue.`_pS`
import io.dcloud.uniapp.vue.shared.`_tD`
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.`_uA`
import io.dcloud.uts.`_uM`

/** About us (pages/about/about): the app's name and version, from the app's config. */
open class GenPagesAboutAbout : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        // Every scroll event passes the new scrollTop on to getScroller().
        onPageScroll(fun(options: OnPageScrollOptions){
            getScroller().emit(options.scrollTop)
        }, __ins)
    }
    open var appName: String by `$data`
    open var appVersion: String by `$data`
    override fun data(): Map<String, Any?> {
        // getAppBaseInfo may give null, and either field may be missing; each one then falls back
        // to "" rather than failing.
        val baseInfo = uni_getAppBaseInfo(null)
        return _uM("appName" to (baseInfo?.appName ?: ""), "appVersion" to (baseInfo?.appVersion ?: ""))
    }
    companion object {
        /**
         * Built lazily on first use, from this page's styles0 together with GenApp.styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // about fills the page and centres its children; name and version set the two text
                // sizes.
                return _uM("about" to _pS(_uM("flexGrow" to 1, "alignItems" to "center", "paddingTop" to "120rpx", "backgroundColor" to "#ffffff")), "name" to _pS(_uM("fontSize" to "40rpx", "fontWeight" to "bold")), "version" to _pS(_uM("marginTop" to "20rpx", "fontSize" to "28rpx", "color" to "#666666")))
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
        return _cE("view", _uM("class" to "about"), _uA(
            _cE("text", _uM("class" to "name"), _tD(_ctx.appName), 1 /* TEXT */),
            _cE("text", _uM("class" to "version"), "版本 " + _tD(_ctx.appVersion), 1 /* TEXT */)
        ))
    }
}
