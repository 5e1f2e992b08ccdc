/*
 * Keeps no checked state of its own: the state lives in the parent through modelValue, and toggle
 * only asks the parent to change it. The icon switches on the render that follows once the parent
 * has written the new value back.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/** cl-checkbox: shows the active or inactive icon; a tap flips modelValue and reports it (update:modelValue, change). */
open class GenUniModulesCoolUnixComponentsClCheckboxClCheckbox : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Boolean by `$props`
    open var activeIcon: String by `$props`
    open var inactiveIcon: String by `$props`
    open var pt: Any? by `$props`
    open fun toggle() {
        // The new value is taken from the current prop, so with nothing bound to modelValue every
        // tap emits true and the icon never changes.
        val value = !this.modelValue
        this.`$emit`("update:modelValue", value)
        this.`$emit`("change", value)
    }
    override fun `$render`(): Any? {
        // The click handler sits on the whole row, so tapping the slot content toggles too;
        // is-checked follows modelValue.
        return _cE("view", _uM("class" to _nC(_uA("cl-checkbox flex-row", _uM("is-checked" to this.modelValue), ptClass(this.pt))), "onClick" to fun() { this.toggle() }), _uA(
            _cE("text", _uM("class" to "cl-checkbox__icon"), if (this.modelValue) this.activeIcon else this.inactiveIcon),
            renderSlot(this.`$slots`, "default")
        ))
    }
    companion object {
        var name = "cl-checkbox"
        var emits = _uM("update:modelValue" to null, "change" to null)
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "default" to false), "activeIcon" to _uM("type" to "String", "default" to "checkbox-line"), "inactiveIcon" to _uM("type" to "String", "default" to "checkbox-blank-line"), "pt" to _uM("type" to "Object", "default" to null)))
    }
}

val GenUniModulesCoolUnixComponentsClCheckboxClCheckboxClass = CreateVueComponent(GenUniModulesCoolUnixComponentsClCheckboxClCheckbox::class)
