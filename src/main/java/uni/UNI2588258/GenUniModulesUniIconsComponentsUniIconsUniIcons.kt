/*
 * Renders one text element whose content is the type string itself. It is styled with color and a
 * font size from parseSize(size). No click handler is set, so a listener passed by the parent
 * falls through to the text root.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/** uni-icons: the icon's type as text (the screen has no icon font); a click falls through to it. */
open class GenUniModulesUniIconsComponentsUniIconsUniIcons : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var type: String by `$props`
    open var size: Any? by `$props`
    open var color: String by `$props`
    override fun `$render`(): Any? {
        return _cE("text", _uM("class" to "uni-icons", "style" to _nS(_uM("color" to this.color.ifEmpty { null }, "fontSize" to parseSize(this.size)))), this.type)
    }
    companion object {
        var name = "uni-icons"
        /**
         * size defaults to 24 and color to #333333. An empty color string is passed as null in
         * render.
         */
        var props = _nP(_uM("type" to _uM("type" to "String", "default" to ""), "size" to _uM("default" to 24), "color" to _uM("type" to "String", "default" to "#333333")))
    }
}

val GenUniModulesUniIconsComponentsUniIconsUniIconsClass = CreateVueComponent(GenUniModulesUniIconsComponentsUniIconsUniIcons::class)
