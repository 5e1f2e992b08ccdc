/*
 * Every render turns the props straight into one image element, keeping no state and emitting no
 * events. The size value is converted once and applied to both sides.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/** cl-avatar: the image at `src`, `size` square, rounded when asked. */
open class GenUniModulesCoolUnixComponentsClAvatarClAvatar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var src: String by `$props`
    open var size: Any? by `$props`
    open var rounded: Boolean by `$props`
    open var pt: Any? by `$props`
    override fun `$render`(): Any? {
        // The same converted value goes to width and height, so the image stays square; with no
        // size passed, 80 is the value converted.
        val size = parseSize(this.size)
        // aspectFill scales the picture to cover the square and crops what overflows, instead of
        // stretching it.
        return _cE("image", _uM("class" to _nC(_uA("cl-avatar", _uM("rounded-full" to this.rounded), ptClass(this.pt))), "src" to this.src, "mode" to "aspectFill", "style" to _nS(_uM("width" to size, "height" to size))))
    }
    companion object {
        var name = "cl-avatar"
        var props = _nP(_uM("src" to _uM("type" to "String", "default" to ""), "size" to _uM("default" to 80), "rounded" to _uM("type" to "Boolean", "default" to false), "pt" to _uM("type" to "Object", "default" to null)))
    }
}

val GenUniModulesCoolUnixComponentsClAvatarClAvatarClass = CreateVueComponent(GenUniModulesCoolUnixComponentsClAvatarClAvatar::class)
