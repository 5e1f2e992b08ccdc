/*
 * Turns the static gen_onChooseAvatar_fn into a (UniEvent) -> Unit value by capturing the
 * component instance once and supplying it on every call.
 */
package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class GenUniModulesCoolUnixComponentsClButtonClButtonOnChooseAvatarHandler: (UniEvent) -> Unit {
    constructor(instance: ComponentInternalInstance) {
        this.instance = instance
    }
    override fun invoke(event: UniEvent) {
        return GenUniModulesCoolUnixComponentsClButtonClButton.gen_onChooseAvatar_fn(instance, event)
    }
    private val instance: ComponentInternalInstance
}
