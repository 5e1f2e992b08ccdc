/*
 * Argument-free callable forwarding touch-cancel to onTouchCancel with the hover Ref.
 */
package uni.app

import io.dcloud.uniapp.vue.Ref

internal class SetupOnTouchCancel(
    private val isHover: Ref<Boolean>
) : () -> Unit {
    /**
     * The Ref object, not its value, is passed.
     */
    override fun invoke() {
        GenUniModulesCoolUnixComponentsClButtonClButton.onTouchCancel(
            isHover = isHover
        )
    }
}
