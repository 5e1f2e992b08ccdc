package uni.UNI2588258

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.onCreated
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals

open class GenComponentsMyIndicatorMyIndicator : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        onCreated(fun(){
            run {
                var `val`: Number = 0
                while(`val` < this.count){
                    this.list.push(`val`)
                    `val`++
                }
            }
        }
        , __ins)
        // A later count, as when the banner list is replaced, rebuilds the dots.
        this.`$watch`(fun(): Any? {
            return this.count
        }, fun(newCount: Number, oldCount: Number) {
            this.list = UTSArray<Number>()
            var `val`: Number = 0
            while(`val` < newCount){
                this.list.push(`val`)
                `val`++
            }
        })
    }
    override fun `$render`(): Any {
        val _ctx = this
        val _cache = this.`$`.renderCache
        return _cE("view", _uM("class" to _nC(_uA(
            "indicator",
            _uA(
                _uM(),
                _ctx.customClass
            )
        )), "style" to _nS(_ctx.customStyle)), _uA(
            _cE(Fragment, null, RenderHelpers.renderList(_ctx.list, fun(item, key, __index, _cached): Any {
                return _cE("view", _uM("key" to key, "class" to _nC(_uA(
                    _uM(),
                    "dot",
                    _uM("active" to numberEquals(key, _ctx.current))
                )), "style" to _nS(_uM("backgroundColor" to (if (numberEquals(key, _ctx.current)) {
                    _ctx.activeColor
                } else {
                    _ctx.inactiveColor
                })))), null, 6)
            }
            ), 128)
        ), 6)
    }
    open var count: Number by `$props`
    open var current: Number by `$props`
    open var customClass: String by `$props`
    open var customStyle: Any by `$props`
    open var activeColor: String by `$props`
    open var inactiveColor: String by `$props`
    open var list: UTSArray<Number> by `$data`
    override fun data(): Map<String, Any> {
        return _uM("list" to UTSArray<Number>())
    }
    companion object {
        var name = "my-indicator"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("indicator" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to "10rpx", "paddingRight" to "10rpx", "paddingBottom" to "10rpx", "paddingLeft" to "10rpx", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "dot" to _uM("" to _uM("width" to "12rpx", "height" to "12rpx", "marginTop" to 0, "marginRight" to "6rpx", "marginBottom" to 0, "marginLeft" to "6rpx", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999), ".active" to _uM("width" to "30rpx")))
            }
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props: Map<String, Map<String, Any>> = _nP(_uM("count" to _uM("type" to "Number", "default" to 0), "current" to _uM("type" to "Number", "default" to 0), "customClass" to _uM("type" to "String", "default" to ""), "customStyle" to _uM("default" to  /**
 * 样式
 */
        fun(): UTSJSONObject {
            return UTSJSONObject()
        }
        ), "activeColor" to _uM("type" to "String", "default" to "#39A4FF"), "inactiveColor" to _uM("type" to "String", "default" to "#C3B9AB")))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "count",
            "current",
            "customClass",
            "customStyle",
            "activeColor",
            "inactiveColor"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
