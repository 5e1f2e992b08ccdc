/*
 * Wraps the static gen_onGetUserInfo_fn as a UniEvent callback; the component instance is fixed at
 * construction and supplied with every forwarded event.
 */
package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class GenUniModulesCoolUnixComponentsClButtonClButtonOnGetUserInfoHandler: (UniEvent) -> Unit {
    constructor(instance: ComponentInternalInstance) {
        this.instance = instance
    }
    override fun invoke(event: UniEvent) {
        return GenUniModulesCoolUnixComponentsClButtonClButton.gen_onGetUserInfo_fn(instance, event)
    }
    private val instance: ComponentInternalInstance
}
