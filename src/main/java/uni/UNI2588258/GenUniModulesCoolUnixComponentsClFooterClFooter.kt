/*
 * One view wraps the default slot, with cl-footer plus whatever classes pt yields. It holds no
 * state and emits no events.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/** cl-footer: a bar at the bottom of the page holding its default slot. */
open class GenUniModulesCoolUnixComponentsClFooterClFooter : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var pt: Any? by `$props`
    override fun `$render`(): Any? {
        // pt is passed on even when it is null, which is its default.
        return _cE("view", _uM("class" to _nC(_uA("cl-footer", ptClass(this.pt)))), _uA(renderSlot(this.`$slots`, "default")))
    }
    companion object {
        var name = "cl-footer"
        var props = _nP(_uM("pt" to _uM("type" to "Object", "default" to null)))
    }
}

val GenUniModulesCoolUnixComponentsClFooterClFooterClass = CreateVueComponent(GenUniModulesCoolUnixComponentsClFooterClFooter::class)
