/*
 * Wraps a component instance as a UniEvent callback: each event is forwarded, together with the
 * stored instance, to the button's static gen_onAddGroupApp_fn.
 */
package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class GenUniModulesCoolUnixComponentsClButtonClButtonOnAddGroupAppHandler: (UniEvent) -> Unit {
    constructor(instance: ComponentInternalInstance) {
        this.instance = instance
    }
    override fun invoke(event: UniEvent) {
        return GenUniModulesCoolUnixComponentsClButtonClButton.gen_onAddGroupApp_fn(instance, event)
    }
    private val instance: ComponentInternalInstance
}
