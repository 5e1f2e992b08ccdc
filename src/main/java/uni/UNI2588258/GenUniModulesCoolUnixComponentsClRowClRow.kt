/*
 * Renders a flex-row view around the default slot. A positive gutter pulls the row outward by half
 * the gutter on each side.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/** cl-row: lays its default slot out in a row, its columns `gutter` rpx apart. */
open class GenUniModulesCoolUnixComponentsClRowClRow : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var gutter: Number by `$props`
    override fun `$render`(): Any? {
        // Example: gutter 20 gives parseSize(-10) for both margins. A gutter of 0 or below leaves
        // both margins null.
        val margin = if (this.gutter.toDouble() > 0) parseSize(-this.gutter.toDouble() / 2) else null
        return _cE("view", _uM("class" to "cl-row flex-row", "style" to _nS(_uM("marginLeft" to margin, "marginRight" to margin))), _uA(renderSlot(this.`$slots`, "default")))
    }
    companion object {
        var name = "cl-row"
        var props = _nP(_uM("gutter" to _uM("type" to "Number", "default" to 0)))
    }
}

val GenUniModulesCoolUnixComponentsClRowClRowClass = CreateVueComponent(GenUniModulesCoolUnixComponentsClRowClRow::class)
