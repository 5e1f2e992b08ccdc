/*
 * A bottom-sheet text entry: a cl-popup wraps a textarea and a send button, with a spacer under
 * them sized to the on-screen keyboard. The setup closure keeps local reactive state (popupShow
 * follows the visible prop, inputValue holds typed text, keyboardHeight holds the keyboard height)
 * and returns the render function that reads it. Typing updates inputValue and emits "input". The
 * button emits "done" with the text only when it is non-empty. Closing hides the popup and emits
 * "update:visible" false then "close", so a parent binding visible with v-model sees it turn
 * false.
 */
package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniInputKeyboardHeightChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.plus

open class GenComponentsInputViewInputView : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var value: String by `$props`
    open var visible: Boolean by `$props`
    open var title: String by `$props`
    open var showHeader: Boolean by `$props`
    companion object {
        /**
         * Runs once per instance; every ref and handler below is captured by the returned render
         * closure, so they live as long as the component.
         */
        var setup: (__props: GenComponentsInputViewInputView) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsInputViewInputView
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Starts at 0, so the spacer takes no height until the first keyboard event; a report
            // of 300 gives the spacer "300px".
            val keyboardHeight = ref<Number>(0)
            val keyboardChange = fun(e: UniInputKeyboardHeightChangeEvent){
                keyboardHeight.value = e.detail.height
            }
            val popupShow = ref(false)
            // Copied from the value prop once at setup; nothing below watches the prop again, and
            // only handleInput changes this ref afterwards.
            val inputValue = ref(__props.value)
            // immediate makes the popup match visible on first render as well as on every later
            // change; popup-initiated closes flow back through handleClose and onUpdate:modelValue
            // instead.
            watch(computed(fun(): Boolean {
                return __props.visible
            }
            ), fun(_visible: Boolean){
                popupShow.value = _visible
            }, WatchOptions(immediate = true))
            // An empty text returns before emitting, so "done" never carries an empty string even
            // if the disabled button is bypassed.
            val handleDone = fun(){
                if (inputValue.value.length == 0) {
                    return
                }
                emit("done", inputValue.value)
            }
            // Order matters: the local flag drops first so the popup hides at once, then the
            // parent is told to update its binding, then "close" fires.
            val handleClose = fun(){
                popupShow.value = false
                emit("update:visible", false)
                emit("close")
            }
            val handleInput = fun(e: UniInputEvent){
                inputValue.value = e.detail.value
                emit("input", e.detail.value)
            }
            return fun(): Any? {
                val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUnixComponentsClPopupClPopupClass)
                // The popup's two-way binding writes straight into popupShow; maskClosable lets a
                // tap on the mask close it, which triggers handleClose.
                return _cV(_component_cl_popup, _uM("modelValue" to popupShow.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    popupShow.value = `$event`
                }
                , "title" to _ctx.title, "showHeader" to _ctx.showHeader, "maskClosable" to true, "onClose" to handleClose), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The textarea stops click propagation, and adjust-position false keeps the
                    // page from shifting for the keyboard, which is why the trailing spacer view
                    // below grows by keyboardHeight instead.
                    return _uA(_cE("view", _uM("class" to "input-view"), _uA(_cE("textarea", _uM("class" to "my-input h--bracket-start-200rpx-bracket-end- p--bracket-start-24rpx-bracket-end- bg--bracket-start--hash-f5f5f5-bracket-end- rounded--bracket-start-10rpx-bracket-end-", "name" to "input-view", "placeholder" to "\u8BF7\u53D1\u8868\u4E00\u4E0B\u81EA\u5DF1\u7684\u60F3\u6CD5\u5427~", "adjust-position" to false, "value" to _ctx.value, "onInput" to handleInput, "onKeyboardheightchange" to keyboardChange, "onClick" to withModifiers(fun(){}, _uA(
                        "stop"
                    ))), null, 40, _uA(
                        "value"
                    )), _cE("view", _uM("class" to "flex justify-center items-end"), _uA(_cE("button", _uM("class" to _nC(_uA(
                        "done-button",
                        _uM("disabled" to (inputValue.value.length == 0))
                    )), "onClick" to withModifiers(handleDone, _uA(
                        "stop"
                    )), "hover-class" to "btn--hover", "disabled" to (inputValue.value.length == 0), "size" to "mini"), " \u53D1\u9001 ", 10, _uA(
                        "disabled"
                    )))))), _cE("view", _uM("style" to _nS(_uM("height" to (keyboardHeight.value + "px")))), null, 4))
                }
                ), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "title",
                    "showHeader"
                ))
            }
        }
        var name = "input-view"
        /**
         * lazy normalizes styles0 once and reuses the result for every instance.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // done-button has a base entry and a ".disabled" entry, matched by the disabled
                // class toggled in the render when inputValue is empty; the very large corner
                // radii round the button ends fully.
                return _uM(
                    "input-view" to _pS(_uM("backgroundColor" to "#ffffff", "paddingTop" to "24rpx", "paddingRight" to "24rpx", "paddingBottom" to "24rpx", "paddingLeft" to "24rpx")),
                    "my-input" to _pS(_uM("width" to "100%", "fontSize" to "28rpx", "color" to "#333333")),
                    "done-button" to _uM("" to _uM("marginTop" to "24rpx", "width" to "20%", "fontSize" to "28rpx", "color" to "#ffffff", "backgroundColor" to "#39a4ff", "borderTopLeftRadius" to 99999, "borderTopRightRadius" to 99999, "borderBottomRightRadius" to 99999, "borderBottomLeftRadius" to 99999), ".disabled" to _uM("backgroundColor" to "#cccccc")),
                    "btn--hover" to _pS(_uM("backgroundColor" to "#2686da"))
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the four events this component emits; each is listed with no validator.
         */
        var emits: Map<String, Any?> = _uM("update:visible" to null, "input" to null, "done" to null, "close" to null)
        /**
         * Each prop has a type and a default, so a parent that omits visible gets a hidden popup
         * and one that omits value gets an empty starting text.
         */
        var props = _nP(_uM("value" to _uM("type" to "String", "default" to ""), "visible" to _uM("type" to "Boolean", "default" to false), "title" to _uM("type" to "String", "default" to "\u53D1\u8868\u8BC4\u8BBA"), "showHeader" to _uM("type" to "Boolean", "default" to true)))
        var propsNeedCastKeys = _uA(
            "value",
            "visible",
            "title",
            "showHeader"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
