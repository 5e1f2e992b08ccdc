/*
 * Keeps no text of its own: the field always shows modelValue, and onInput and clear only emit the
 * new text, so the parent must write it back for the field to change. Typed text longer than
 * maxlength is cut before it is emitted, and the native input gets maxlength as well.
 */
package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/**
 * cl-input: a text field bound with v-model (modelValue / update:modelValue), cut to maxlength, between the prepend and
 * append slots; when clearable and not empty, a clear button empties it (clear). A click falls through to the whole field.
 */
open class GenUniModulesCoolUnixComponentsClInputClInput : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: String by `$props`
    open var type: String by `$props`
    open var placeholder: String by `$props`
    open var maxlength: Number by `$props`
    open var disabled: Boolean by `$props`
    open var clearable: Boolean by `$props`
    open var border: Boolean by `$props`
    open var pt: Any? by `$props`
    open fun onInput(e: UniInputEvent) {
        var value = e.detail.value
        val max = this.maxlength.toInt()
        // A negative maxlength turns the cut off. For example, maxlength 5 with "abcdefg" typed
        // emits "abcde"; the default limit is 140.
        if (max >= 0 && value.length > max) value = value.substring(0, max)
        this.`$emit`("update:modelValue", value)
        // input carries the same value after update:modelValue, for listeners that do not use
        // v-model.
        this.`$emit`("input", value)
    }
    open fun clear() {
        this.`$emit`("update:modelValue", "")
        this.`$emit`("input", "")
        // Emits the same pair that typing does, with "", before clear, so the value update is
        // dispatched first.
        this.`$emit`("clear")
    }
    override fun `$render`(): Any? {
        // The clear button appears only when clearable, enabled and non-empty, so a disabled field
        // cannot be emptied with it.
        return _cE("view", _uM("class" to _nC(_uA("cl-input flex-row", _uM("cl-input--border" to this.border, "is-disabled" to this.disabled), ptClass(this.pt)))), _uA(
            renderSlot(this.`$slots`, "prepend"),
            _cE("input", _uM("class" to _nC(_uA("cl-input__inner flex-1", ptClass(this.pt, "inner"))), "value" to this.modelValue, "type" to this.type, "placeholder" to this.placeholder, "maxlength" to this.maxlength, "disabled" to this.disabled, "onInput" to fun(e: UniInputEvent) { this.onInput(e) })),
            if (this.clearable && !this.disabled && this.modelValue != "") _cE("text", _uM("class" to "cl-input__clear", "onClick" to fun() { this.clear() }), "close-circle-fill") else _cC("v-if", true),
            renderSlot(this.`$slots`, "append")
        ))
    }
    companion object {
        var name = "cl-input"
        var emits = _uM("update:modelValue" to null, "input" to null, "clear" to null)
        var props = _nP(_uM("modelValue" to _uM("type" to "String", "default" to ""), "type" to _uM("type" to "String", "default" to "text"), "placeholder" to _uM("type" to "String", "default" to ""), "maxlength" to _uM("type" to "Number", "default" to 140), "disabled" to _uM("type" to "Boolean", "default" to false), "clearable" to _uM("type" to "Boolean", "default" to false), "border" to _uM("type" to "Boolean", "default" to true), "pt" to _uM("type" to "Object", "default" to null)))
    }
}

val GenUniModulesCoolUnixComponentsClInputClInputClass = CreateVueComponent(GenUniModulesCoolUnixComponentsClInputClInput::class)
