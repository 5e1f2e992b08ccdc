/*
 * Defines a page whose setup builds a pager and returns a render function for a shared list page
 * component. When the pager delivers data, its callback renders that data and then tells the
 * component, reached through pageRef, to stop its refresh and load-more indicators. The component
 * gets the pager's listView as its list. It also gets an empty-state slot and, only while
 * navbarReady is true, a notification banner in its top slot. Styles merge this page's rules with
 * the app-wide ones.
 */
package uni.UNI2588258

import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.createSlots
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesMessageMessage : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        // Registered in the constructor so every scroll of this page passes its scrollTop value on
        // to scroller's emit.
        onPageScroll({ _options: OnPageScrollOptions ->
            scroller.emit(_options.scrollTop)
        }, __ins)
    }
    companion object {
        var setup: (__props: GenPagesMessageMessage) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMessageMessage
            val _cache = __ins.renderCache
            // Holds the rendered page component once mounted; it stays null before that, so the
            // safe calls in the pager callback then do nothing.
            val pageRef = ref<VueComponent?>(null)
            val navbarReady = ref(false)
            // The callback runs after each load; it stops both the refresh and load-more
            // indicators, since the callback does not know which of the two started the load.
            val pager = usePager(fun(data: UTSJSONObject, pager: Pager){
                // Wraps the raw data so the pager receives the pagination fields that
                // UsePagerObject reads from it.
                pager.render(UsePagerObject(data));
                (pageRef.value)?.`$callMethod`("stopRefresh")
                (pageRef.value)?.`$callMethod`("stopLoadMore")
            })
            val refresh = pager.refresh;
            val listView = pager.listView;
            fun renderPage(): Any {
                // Pull-to-refresh is on and load-more is off, so the component never asks for more
                // pages; the list comes from listView through unref.
                return _cV(unref(GenComponentsCommonPageCommonPageClass), _uM("ref_key" to "pageRef", "ref" to pageRef, "refresherEnabled" to true, "dataList" to unref(listView), "loadEnabled" to false), createSlots(_uM("content" to withSlotCtx(fun(): UTSArray<Any> {
                    // The content slot returns an empty array, so nothing is drawn in it.
                    return _uA()
                }
                ), "empty" to withSlotCtx(fun(): UTSArray<Any> {
                    // Shown when dataList has no items: an empty-state image with the text "暂无消息"
                    // below it.
                    return _uA(
                        _cE("view", _uM("class" to "flex-1 flex flex-col items-center"), _uA(
                            _cE("image", _uM("class" to "w--bracket-start-440rpx-bracket-end- mt--bracket-start-100rpx-bracket-end-", "src" to "/static/img-empty.png", "mode" to "widthFix")),
                            _cE("text", _uM("class" to "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-999999-bracket-end- mt--bracket-start-30rpx-bracket-end-"), "暂无消息")
                        ))
                    )
                }
                ), "_" to 2), _uA(
                    if (isTrue(navbarReady.value)) {
                        // The top slot is only added while navbarReady is true; otherwise null
                        // leaves it out.
                        _uM("name" to "top", "fn" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to "header"), _uA(
                                    _cE("text", _uM("class" to "header-title"), "开启通知，不错过重要信息"),
                                    _cE("button", _uM("class" to "header-btn"), "马上开启")
                                ))
                            )
                        }
                        ), "key" to "0")
                    } else {
                        null
                    }
                )), 1032, _uA(
                    "dataList"
                ))
            }
            // Setup returns the render function itself rather than its result, so renderPage runs
            // again whenever it is called.
            return ::renderPage
        }
        /**
         * Lazy, so the merge with the app-wide styles happens once, on first access.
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
                // Each access builds a new map; styles reads it only once through its lazy
                // delegate.
                return _uM("header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to 0, "paddingRight" to "30rpx", "paddingBottom" to 0, "paddingLeft" to "30rpx", "width" to "100%", "height" to "100rpx", "backgroundImage" to "none", "backgroundColor" to "rgba(68,168,255,0.12)")), "header-title" to _pS(_uM("fontSize" to "28rpx", "color" to "#44a8ff")), "header-btn" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#44a9ff", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "fontSize" to "24rpx", "color" to "#ffffff")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
