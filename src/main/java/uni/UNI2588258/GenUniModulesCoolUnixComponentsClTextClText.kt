/*
 * Renders one text element. Its content is the computed text, or the default slot when the text
 * getter returns null. The style comes from color and size, line clamping from lines and ellipsis,
 * and extra classes from pt through ptClass. Masking happens only inside the text getter.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/** cl-text: its value (a phone number masked when asked) or its default slot, in a color and size. */
open class GenUniModulesCoolUnixComponentsClTextClText : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var value: String? by `$props`
    open var type: String by `$props`
    open var mask: Boolean by `$props`
    open var color: String by `$props`
    open var size: Any? by `$props`
    open var lines: Number by `$props`
    open var ellipsis: Boolean by `$props`
    open var pt: Any? by `$props`
    /** The value as shown: with type "phone" and mask, 13812345678 becomes 138****5678. */
    open val text: String?
        get() {
            val v = this.value
            // Null and "" both give null, so the render shows the slot rather than an empty
            // string.
            if (v == null || v == "") return null
            // The pattern must match the whole value, exactly 11 digits. Anything else, such as
            // "+8613812345678", comes back unmasked.
            return if (this.type == "phone" && this.mask) v.replace(Regex("^(\\d{3})\\d{4}(\\d{4})$"), "$1****$2") else v
        }
    override fun `$render`(): Any? {
        // An empty color and a lines value of 0 or below are passed as null. text-overflow is set
        // only when ellipsis is true.
        return _cE("text", _uM("class" to _nC(_uA("cl-text", ptClass(this.pt))), "style" to _nS(_uM("color" to this.color.ifEmpty { null }, "fontSize" to parseSize(this.size))), "lines" to (if (this.lines.toInt() > 0) this.lines else null), "text-overflow" to (if (this.ellipsis) "ellipsis" else null)), this.text ?: renderSlot(this.`$slots`, "default"))
    }
    companion object {
        var name = "cl-text"
        var props = _nP(_uM("value" to _uM("type" to "String", "default" to null), "type" to _uM("type" to "String", "default" to "default"), "mask" to _uM("type" to "Boolean", "default" to false), "color" to _uM("type" to "String", "default" to ""), "size" to _uM("default" to null), "lines" to _uM("type" to "Number", "default" to 0), "ellipsis" to _uM("type" to "Boolean", "default" to false), "pt" to _uM("type" to "Object", "default" to null)))
    }
}

val GenUniModulesCoolUnixComponentsClTextClTextClass = CreateVueComponent(GenUniModulesCoolUnixComponentsClTextClText::class)
