/*
 * While loading is false, renders only a v-if placeholder. Otherwise renders a view holding the
 * literal word "loading" as its icon and the text prop, colored by color.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/** uni-loading: while loading, a spinner (shown as "loading") and its text. */
open class GenUniModulesUniLoadingComponentsUniLoadingUniLoading : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var loading: Boolean by `$props`
    open var text: String by `$props`
    open var color: String by `$props`
    override fun `$render`(): Any? {
        // loading defaults to true, so the indicator shows unless the parent turns it off.
        if (!this.loading) return _cC("v-if", true)
        return _cE("view", _uM("class" to "uni-loading", "style" to _nS(_uM("color" to this.color.ifEmpty { null }))), _uA(_cE("text", _uM("class" to "uni-loading__icon"), "loading"), _cE("text", _uM("class" to "uni-loading__text"), this.text)))
    }
    companion object {
        var name = "uni-loading"
        var props = _nP(_uM("loading" to _uM("type" to "Boolean", "default" to true), "text" to _uM("type" to "String", "default" to ""), "color" to _uM("type" to "String", "default" to "")))
    }
}

val GenUniModulesUniLoadingComponentsUniLoadingUniLoadingClass = CreateVueComponent(GenUniModulesUniLoadingComponentsUniLoadingUniLoading::class)
