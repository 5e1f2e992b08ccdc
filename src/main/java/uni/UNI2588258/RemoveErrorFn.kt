/*
 * Drops one field's error by forwarding the stored errors Ref and prop to gen_removeError_fn on
 * each call.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map

internal class RemoveErrorFn(
    private val errors: Ref<Map<String, String>>
) : (String) -> Unit {
    override fun invoke(prop: String) {
        return GenUniModulesCoolUnixComponentsClFormClForm.gen_removeError_fn(
            errors,
            prop
        )
    }
}
