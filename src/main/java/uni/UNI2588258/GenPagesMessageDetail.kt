/*
 * Defines a page that renders a single empty view and passes each page-scroll offset to the shared
 * scroller emitter. The companion holds the component metadata: styles built from the app-level
 * styles, empty inject, emits and props maps, and no child components.
 */
package uni.UNI2588258

import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesMessageDetail : Page {
    override fun `$render`(): Any? {
        return _cE("view")
    }
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        // The hook is registered with __ins, so it is bound to this page instance, and each event
        // sends its scrollTop to scroller.emit.
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop)
        }
, __ins)
    }
    companion object {
        /**
         * Built lazily on first access by merging GenApp.styles into a fresh array through _nCS.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(UTSArray<Map<String, Map<String, Map<String, Any?>>>>(), _uA(
                GenApp.styles
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
