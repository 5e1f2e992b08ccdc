/*
 * Renders one tappable row for a collected item, with a title of up to two lines, a source label,
 * a thumbnail and an optional divider below. The setup function turns the loosely typed data prop
 * into a MineDataItem inside a computed value, and both the template and the click handler read
 * from that computed value. A tap forwards the item's type, post type, id, thematic id and url to
 * navigateWithType. The companion object holds the component metadata, declaring data as
 * defaulting to an empty object and showLine as defaulting to true.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesMineCollectItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Typed as Any because the prop is declared without a type, and setup casts it to
     * UTSJSONObject before reading it.
     */
    open var data: Any by `$props`
    open var showLine: Boolean by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesMineCollectItem) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMineCollectItem
            __ins.renderCache
            // Converts the loosely typed "data" prop into a typed item
            val item = computed(fun(): MineDataItem {
                // Round-trips through a JSON string so the parser builds the typed item, and the
                // non-null assertion turns a null parse result into an exception. Because this is
                // computed, it re-parses only when the data prop changes.
                return JSON.parse<MineDataItem>((__props.data as UTSJSONObject).toJSONObject().toJSONString())!!
            }
            )
            // Reads the computed item at tap time, so navigation uses the current prop values
            // rather than those from the first render.
            fun gen_onClick_fn() {
                navigateWithType(NavigateParams(
                    type = item.value.type,
                    post_type = item.value.post_type,
                    id = item.value.id,
                    thematic_id = item.value.thematic_id,
                    url = item.value.url
                ))
            }
            val onClick = ::gen_onClick_fn
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUnixComponentsClTextClTextClass)
                // The handler sits on the outer view, so a tap anywhere on the row, including the
                // image, triggers navigation.
                return _cE("view", _uM("class" to "h--bracket-start-220rpx-bracket-end- bg-white", "onClick" to onClick), _uA(
                    _cE("view", _uM("class" to "p--bracket-start-32rpx-bracket-end- flex-row items-center justify-between"), _uA(
                        _cE("view", _uM("class" to "h-full flex-1 justify-between mr--bracket-start-20rpx-bracket-end-"), _uA(
                            _cV(_component_cl_text, _uM("pt" to object : UTSJSONObject() {
                                var className = "text--bracket-start-32rpx-bracket-end- text--bracket-start--hash-333333-bracket-end- text-fold"
                            }, "lines" to 2, "ellipsis" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _tD(item.value.post_title)
                                )
                            }
                            ), "_" to 1)),
                            _cE("text", _uM("class" to "text--bracket-start-24rpx-bracket-end- text--bracket-start--hash-999999-bracket-end-"), _tD(item.value.post_source), 1)
                        )),
                        _cE("image", _uM("class" to "w--bracket-start-230rpx-bracket-end- h--bracket-start-140rpx-bracket-end- rounded--bracket-start-10rpx-bracket-end-", "src" to item.value.thumbnail, "mode" to "aspectFill"), null, 8, _uA(
                            "src"
                        ))
                    )),
                    if (isTrue(_ctx.showLine)) {
                        _cE("view", _uM("key" to 0, "class" to "my-line-h"))
                    } else {
                        // When showLine is false, a comment placeholder keeps the child position
                        // that the keyed divider would otherwise take.
                        _cC("v-if", true)
                    }
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The data default is a factory, so each instance gets its own empty object rather than a
         * shared one.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("data" to _uM("default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        }
        ), "showLine" to _uM("type" to "Boolean", "default" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "data",
            "showLine"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
