/*
 * Argument-free callable forwarding touch-start to onTouchStart with the disabled ComputedRef and
 * hover Ref.
 */
package uni.app

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

internal class SetupOnTouchStart(
    private val isDisabled: ComputedRef<Boolean>,
    private val isHover: Ref<Boolean>
) : () -> Unit {
    /**
     * Both refs are passed whole, so current values are read when touch starts.
     */
    override fun invoke() {
        GenUniModulesCoolUnixComponentsClButtonClButton.onTouchStart(
            isDisabled = isDisabled,
            isHover = isHover
        )
    }
}
