/*
 * Callable pointer-event handler that forwards taps to the button's onTap with the disabled state
 * and component instance.
 */
package uni.app

import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef

internal class SetupOnTap(
    private val isDisabled: ComputedRef<Boolean>,
    private val instance: ComponentInternalInstance
) : (UniPointerEvent) -> Unit {
    /**
     * Passing the ComputedRef itself lets onTap read disabled state at tap time.
     */
    override fun invoke(e: UniPointerEvent) {
        GenUniModulesCoolUnixComponentsClButtonClButton.onTap(
            isDisabled = isDisabled,
            instance = instance,
            e = e
        )
    }
}
