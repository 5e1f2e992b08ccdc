/*
 * Renders a single input that shows modelValue and emits update:modelValue with each typed value.
 * A parent's v-model therefore holds the text, and the component keeps no state of its own. Input
 * is capped at 4 characters.
 */
package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/** uni-captcha: the field for the image captcha of `scene`, bound with v-model (modelValue / update:modelValue). */
open class GenUniModulesUniCaptchaComponentsUniCaptchaUniCaptcha : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: String by `$props`
    open var scene: String by `$props`
    override fun `$render`(): Any? {
        return _cE("view", _uM("class" to "uni-captcha flex-row"), _uA(
            _cE("input", _uM("class" to "uni-captcha__input flex-1", "value" to this.modelValue, "placeholder" to "请输入验证码", "maxlength" to 4, "onInput" to fun(e: UniInputEvent) {
                // Emits the raw input value on every input event. The parent has to write it back
                // into modelValue for the binding to hold it.
                this.`$emit`("update:modelValue", e.detail.value)
            }))
        ))
    }
    companion object {
        var name = "uni-captcha"
        var emits = _uM("update:modelValue" to null)
        var props = _nP(_uM("modelValue" to _uM("type" to "String", "default" to ""), "scene" to _uM("type" to "String", "default" to "")))
    }
}

val GenUniModulesUniCaptchaComponentsUniCaptchaUniCaptchaClass = CreateVueComponent(GenUniModulesUniCaptchaComponentsUniCaptchaUniCaptcha::class)
