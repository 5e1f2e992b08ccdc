/*
 * The row is rebuilt from props on every render and keeps no state. pt supplies classes both for
 * the row and for the label part, and the content view takes flex-1 so it fills the space between
 * the label and the arrow.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/** cl-list-item: a row with an optional icon, its label, its default slot and an optional arrow; a click falls through to it. */
open class GenUniModulesCoolUnixComponentsClListItemClListItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var label: String by `$props`
    open var icon: String by `$props`
    open var arrow: Boolean by `$props`
    open var pt: Any? by `$props`
    override fun `$render`(): Any? {
        // Icon and arrow are left out when icon is "" or arrow is false, which are both the
        // defaults, so a bare item shows just the label and the slot.
        return _cE("view", _uM("class" to _nC(_uA("cl-list-item flex-row", ptClass(this.pt)))), _uA(
            if (this.icon != "") _cE("text", _uM("class" to "cl-list-item__icon"), this.icon) else _cC("v-if", true),
            _cE("text", _uM("class" to _nC(_uA("cl-list-item__label", ptClass(this.pt, "label")))), this.label),
            _cE("view", _uM("class" to "cl-list-item__content flex-1"), _uA(renderSlot(this.`$slots`, "default"))),
            if (this.arrow) _cE("text", _uM("class" to "cl-list-item__arrow"), "arrow-right-s-line") else _cC("v-if", true)
        ))
    }
    companion object {
        var name = "cl-list-item"
        var props = _nP(_uM("label" to _uM("type" to "String", "default" to ""), "icon" to _uM("type" to "String", "default" to ""), "arrow" to _uM("type" to "Boolean", "default" to false), "pt" to _uM("type" to "Object", "default" to null)))
    }
}

val GenUniModulesCoolUnixComponentsClListItemClListItemClass = CreateVueComponent(GenUniModulesCoolUnixComponentsClListItemClListItem::class)
