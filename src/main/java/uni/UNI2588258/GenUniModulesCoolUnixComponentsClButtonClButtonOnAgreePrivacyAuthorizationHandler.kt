/*
 * Adapts the static gen_onAgreePrivacyAuthorization_fn to a plain UniEvent callback by keeping the
 * component instance and passing it along with every event received.
 */
package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class GenUniModulesCoolUnixComponentsClButtonClButtonOnAgreePrivacyAuthorizationHandler: (UniEvent) -> Unit {
    constructor(instance: ComponentInternalInstance) {
        this.instance = instance
    }
    override fun invoke(event: UniEvent) {
        return GenUniModulesCoolUnixComponentsClButtonClButton.gen_onAgreePrivacyAuthorization_fn(instance, event)
    }
    private val instance: ComponentInternalInstance
}
