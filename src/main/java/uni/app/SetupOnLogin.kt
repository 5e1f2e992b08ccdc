/*
 * Callable UniEvent handler that routes login events to the button's onLogin together with its
 * component instance.
 */
package uni.app

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class SetupOnLogin(
    private val instance: ComponentInternalInstance
) : (UniEvent) -> Unit {
    /**
     * Captured instance travels with every event.
     */
    override fun invoke(e: UniEvent) {
        GenUniModulesCoolUnixComponentsClButtonClButton.onLogin(
            instance = instance,
            e = e
        )
    }
}
