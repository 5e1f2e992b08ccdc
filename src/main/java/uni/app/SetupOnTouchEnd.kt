/*
 * Argument-free callable forwarding touch-end to onTouchEnd with the hover Ref.
 */
package uni.app

import io.dcloud.uniapp.vue.Ref

internal class SetupOnTouchEnd(
    private val isHover: Ref<Boolean>
) : () -> Unit {
    /**
     * Passing the Ref gives onTouchEnd the live reactive state.
     */
    override fun invoke() {
        GenUniModulesCoolUnixComponentsClButtonClButton.onTouchEnd(
            isHover = isHover
        )
    }
}
