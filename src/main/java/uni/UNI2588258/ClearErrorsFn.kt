/*
 * A no-argument callable that hands its stored errors Ref to gen_clearErrors_fn on each call.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map

internal class ClearErrorsFn(
    private val errors: Ref<Map<String, String>>
) : () -> Unit {
    override fun invoke() {
        return GenUniModulesCoolUnixComponentsClFormClForm.gen_clearErrors_fn(errors)
    }
}
