/*
 * Renders a horizontal bar holding, in order, an optional back text, the prepend slot, the title,
 * the default slot and the append slot. The color, background and height props become inline
 * styles, and an empty string becomes null. pt adds classes to the bar and, under its "title" key,
 * to the title. Tapping the back text calls back(), which leaves the current page.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/** cl-topbar: the back button (goes back a page), the prepend slot, the title, the default slot and the append slot. */
open class GenUniModulesCoolUnixComponentsClTopbarClTopbar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var title: String by `$props`
    open var color: String by `$props`
    open var backgroundColor: String by `$props`
    open var showBack: Boolean by `$props`
    open var backIcon: String by `$props`
    open var safeAreaTop: Boolean by `$props`
    open var fixed: Boolean by `$props`
    open var height: Any? by `$props`
    open var pt: Any? by `$props`
    /**
     * Passes default NavigateBackOptions, so it goes back one page with no callbacks.
     */
    open fun back() {
        uni_navigateBack(NavigateBackOptions())
    }
    override fun `$render`(): Any? {
        return _cE("view", _uM("class" to _nC(_uA("cl-topbar flex-row", ptClass(this.pt))), "style" to _nS(_uM("color" to this.color.ifEmpty { null }, "backgroundColor" to this.backgroundColor.ifEmpty { null }, "height" to parseSize(this.height)))), _uA(
            if (this.showBack) _cE("text", _uM("class" to "cl-topbar__back", "onClick" to fun() { this.back() }), this.backIcon) else _cC("v-if", true),
            renderSlot(this.`$slots`, "prepend"),
            if (this.title != "") _cE("text", _uM("class" to _nC(_uA("cl-topbar__title flex-1", ptClass(this.pt, "title")))), this.title) else _cC("v-if", true),
            renderSlot(this.`$slots`, "default"),
            renderSlot(this.`$slots`, "append")
        ))
    }
    companion object {
        var name = "cl-topbar"
        /**
         * showBack defaults to true and backIcon to "back", so a bare cl-topbar shows a back text
         * reading "back".
         */
        var props = _nP(_uM("title" to _uM("type" to "String", "default" to ""), "color" to _uM("type" to "String", "default" to ""), "backgroundColor" to _uM("type" to "String", "default" to ""), "showBack" to _uM("type" to "Boolean", "default" to true), "backIcon" to _uM("type" to "String", "default" to "back"), "safeAreaTop" to _uM("type" to "Boolean", "default" to false), "fixed" to _uM("type" to "Boolean", "default" to false), "height" to _uM("default" to null), "pt" to _uM("type" to "Object", "default" to null)))
    }
}

val GenUniModulesCoolUnixComponentsClTopbarClTopbarClass = CreateVueComponent(GenUniModulesCoolUnixComponentsClTopbarClTopbar::class)
