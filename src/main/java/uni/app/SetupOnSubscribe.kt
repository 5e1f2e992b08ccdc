/*
 * Callable UniEvent handler forwarding subscribe events to the button's onSubscribe with its
 * captured component instance.
 */
package uni.app

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class SetupOnSubscribe(
    private val instance: ComponentInternalInstance
) : (UniEvent) -> Unit {
    /**
     * Same instance accompanies each incoming event.
     */
    override fun invoke(e: UniEvent) {
        GenUniModulesCoolUnixComponentsClButtonClButton.onSubscribe(
            instance = instance,
            e = e
        )
    }
}
