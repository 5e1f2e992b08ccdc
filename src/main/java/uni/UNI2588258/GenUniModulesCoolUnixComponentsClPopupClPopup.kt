/*
 * Nothing is rendered unless modelValue is true, and open and close only emit events, so the
 * parent owns visibility through v-model. The panel size goes to width for left, right and center
 * and to height otherwise. The mask and the header close button both go through close.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/**
 * cl-popup: while modelValue is true, a mask (a tap closes when maskClosable) and a panel from `direction` with an optional
 * header (title and a close button) over its default slot. Closing reports update:modelValue false and close.
 */
open class GenUniModulesCoolUnixComponentsClPopupClPopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Boolean by `$props`
    open var title: String by `$props`
    open var showHeader: Boolean by `$props`
    open var direction: String by `$props`
    open var size: Any? by `$props`
    open var maskClosable: Boolean by `$props`
    open var pt: Any? by `$props`
    open fun open() {
        this.`$emit`("update:modelValue", true)
        this.`$emit`("open")
    }
    open fun close() {
        this.`$emit`("update:modelValue", false)
        this.`$emit`("close")
    }
    override fun `$render`(): Any? {
        // While closed, the mask, panel and slot are not built at all, so slot content is created
        // again each time the popup opens.
        if (!this.modelValue) return _cC("v-if", true)
        // Only numbers go through parseSize; a string such as "60%" is used as given, and null
        // (the default) is passed on as is.
        val size = if (this.size is Number) parseSize(this.size) else this.size
        // For example, direction "bottom" (the default) or "top" sets height, and "left" sets
        // width.
        val sizeKey = if (this.direction == "left" || this.direction == "right" || this.direction == "center") "width" else "height"
        // With maskClosable false the mask has no click handler, so taps on it do nothing, while
        // the header close button still works.
        return _cE("view", _uM("class" to _nC(_uA("cl-popup", "cl-popup--" + this.direction, ptClass(this.pt)))), _uA(
            _cE("view", _uM("class" to "cl-popup__mask", "onClick" to (if (this.maskClosable) fun() { this.close() } else null))),
            _cE("view", _uM("class" to "cl-popup__draw", "style" to _nS(_uM(sizeKey to size))), _uA(
                if (this.showHeader) {
                    _cE("view", _uM("class" to "cl-popup__header flex-row"), _uA(
                        _cE("text", _uM("class" to "cl-popup__title flex-1"), this.title),
                        _cE("text", _uM("class" to "cl-popup__close", "onClick" to fun() { this.close() }), "close-line")
                    ))
                } else {
                    _cC("v-if", true)
                },
                renderSlot(this.`$slots`, "default")
            ))
        ))
    }
    companion object {
        var name = "cl-popup"
        var emits = _uM("update:modelValue" to null, "open" to null, "close" to null)
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "default" to false), "title" to _uM("type" to "String", "default" to ""), "showHeader" to _uM("type" to "Boolean", "default" to true), "direction" to _uM("type" to "String", "default" to "bottom"), "size" to _uM("default" to null), "maskClosable" to _uM("type" to "Boolean", "default" to true), "pt" to _uM("type" to "Object", "default" to null)))
    }
}

val GenUniModulesCoolUnixComponentsClPopupClPopupClass = CreateVueComponent(GenUniModulesCoolUnixComponentsClPopupClPopup::class)
