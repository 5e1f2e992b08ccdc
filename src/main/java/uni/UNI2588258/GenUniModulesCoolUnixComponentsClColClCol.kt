package uni.UNI2588258

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/** cl-col: a column `span` of 24 parts wide, holding its default slot; a click falls through to it. */
open class GenUniModulesCoolUnixComponentsClColClCol : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var span: Number by `$props`
    override fun `$render`(): Any? {
        // The span becomes part of the class name, one class per value. For example, span 12 gives
        // the classes cl-col and cl-col-12, and the default of 24 gives cl-col-24.
        return _cE("view", _uM("class" to "cl-col cl-col-" + _tD(this.span)), _uA(renderSlot(this.`$slots`, "default")))
    }
    companion object {
        var name = "cl-col"
        var props = _nP(_uM("span" to _uM("type" to "Number", "default" to 24)))
    }
}

val GenUniModulesCoolUnixComponentsClColClColClass = CreateVueComponent(GenUniModulesCoolUnixComponentsClColClCol::class)
