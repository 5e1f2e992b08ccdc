/*
 * Callable UniEvent handler forwarding open-setting events to the button's onOpenSetting with its
 * component instance.
 */
package uni.app

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class SetupOnOpenSetting(
    private val instance: ComponentInternalInstance
) : (UniEvent) -> Unit {
    /**
     * Instance is captured once, reused per event.
     */
    override fun invoke(e: UniEvent) {
        GenUniModulesCoolUnixComponentsClButtonClButton.onOpenSetting(
            instance = instance,
            e = e
        )
    }
}
