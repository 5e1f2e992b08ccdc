package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniSwiperAnimationFinishEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals

@Suppress("USELESS_CAST", "INAPPLICABLE_JVM_NAME")
open class GenComponentsMyBannerViewMyBannerView : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        onMounted(fun() {
            this._current = this.current
        }
        , __ins)
    }
    open var list: UTSArray<Any> by `$props`
    open var current: Number by `$props`
    // Explicit JVM names keep these accessors apart from those of isShowDots
    open var showDots: Boolean
        @JvmName("getShowDots0")
        get() {
            return `$props`["showDots"] as Boolean
        }
        @JvmName("setShowDots0")
        set(value) {
            `$props`["showDots"] = value
        }
    open var isDotInner: Boolean by `$props`
    open var customParentStyle: Any by `$props`
    open var customStyle: Any by `$props`
    open var customDotsStyle: Any by `$props`
    open var customItemStyle: Any by `$props`
    open var _current: Number by `$data`
    open var isShowDots: Boolean
        @JvmName("getIsShowDots1")
        get() {
            return `$data`["isShowDots"] as Boolean
        }
        @JvmName("setIsShowDots1")
        set(value) {
            `$data`["isShowDots"] = value
        }
    override fun data(): Map<String, Any> {
        return _uM("_current" to 0, "isShowDots" to computed(fun(): Boolean {
            return list.length > 1 && showDots
        }
        ))
    }
    open var onChange = ::gen_onChange_fn
    open fun gen_onChange_fn(e: UniSwiperAnimationFinishEvent) {
        _current = e.detail.current
        this.`$emit`("change", e)
    }
    open var onClick = ::gen_onClick_fn
    open fun gen_onClick_fn(index: Number) {
        this.`$emit`("itemClick", index)
    }
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        val _component_MyIndicator = resolveComponent("MyIndicator")
        with (this) {
            return _cE("view", _uM("class" to "my-banner", "style" to _nS(customParentStyle)), _uA(
                if (!numberEquals(list.length, 0)) {
                    _cE("swiper", _uM("key" to 0, "class" to "banner-swiper", "style" to _nS(customStyle), "auto-height" to true, "indicator-dots" to false, "current" to _current, "onAnimationfinish" to onChange), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(list, fun(item: Any, index: Number, _i: Number, _renderList: Any?): Any {
                            return _cE("swiper-item", _uM("style" to _nS(customItemStyle), "key" to index, "onClick" to fun(){
                                onClick(index)
                            }), _uA(
                                renderSlot(`$slots`, "item", _uM("childItem" to item, "childIndex" to index))
                            ), 12, _uA(
                                "onClick"
                            ))
                        }
                        ), 128)
                    ), 44, _uA(
                        "current",
                        "onAnimationfinish"
                    ))
                } else {
                    _cC("v-if", true)
                }
                ,
                if (isTrue(isShowDots)) {
                    _cE("view", _uM("key" to 1, "class" to _nC(_uA(
                        "dots",
                        _uM("dots-inner" to isDotInner)
                    )), "style" to _nS(customDotsStyle)), _uA(
                        _cV(_component_MyIndicator, _uM("count" to list.length, "current" to _current), null, 8, _uA(
                            "count",
                            "current"
                        ))
                    ), 6)
                } else {
                    _cC("v-if", true)
                }
            ), 4)
        }
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("my-banner" to _pS(_uM("position" to "relative", "justifyContent" to "center", "alignItems" to "center")), "dots" to _uM(".my-banner " to _uM("height" to "40rpx")), "dots-inner" to _uM(".my-banner " to _uM("position" to "absolute", "bottom" to 0, "left" to 0, "right" to 0)))
            }
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM("change" to null, "itemClick" to null)
        var props = _nP(_uM("list" to _uM("type" to "Array", "default" to fun(): UTSArray<Any> {
            return UTSArray()
        }
        ), "current" to _uM("type" to "Number", "default" to 0), "showDots" to _uM("type" to "Boolean", "default" to false), "isDotInner" to _uM("type" to "Boolean", "default" to true), "customParentStyle" to _uM("default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        }
        ), "customStyle" to _uM("default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        }
        ), "customDotsStyle" to _uM("default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        }
        ), "customItemStyle" to _uM("default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        }
        )))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "list",
            "current",
            "showDots",
            "isDotInner",
            "customParentStyle",
            "customStyle",
            "customDotsStyle",
            "customItemStyle"
        )
        var components: Map<String, CreateVueComponent> = _uM("MyIndicator" to GenComponentsMyIndicatorMyIndicatorClass)
    }
}
