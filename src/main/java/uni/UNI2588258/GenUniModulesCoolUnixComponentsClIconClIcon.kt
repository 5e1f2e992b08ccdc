/*
 * A single text node shows the name prop, styled from color, size and the classes of pt. It has no
 * slot, no state and no events.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/** cl-icon: the icon's name as text (the screen has no icon font); a click falls through to it. */
open class GenUniModulesCoolUnixComponentsClIconClIcon : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var name: String by `$props`
    open var size: Any? by `$props`
    open var color: String by `$props`
    open var pt: Any? by `$props`
    override fun `$render`(): Any? {
        // An empty color becomes null so "" is never given as the color; size defaults to null
        // before conversion.
        return _cE("text", _uM("class" to _nC(_uA("cl-icon", ptClass(this.pt))), "style" to _nS(_uM("color" to this.color.ifEmpty { null }, "fontSize" to parseSize(this.size)))), this.name)
    }
    companion object {
        var name = "cl-icon"
        var props = _nP(_uM("name" to _uM("type" to "String", "default" to ""), "size" to _uM("default" to null), "color" to _uM("type" to "String", "default" to ""), "pt" to _uM("type" to "Object", "default" to null)))
    }
}

val GenUniModulesCoolUnixComponentsClIconClIconClass = CreateVueComponent(GenUniModulesCoolUnixComponentsClIconClIcon::class)
