/*
 * Fetches one field's message by forwarding the stored errors Ref and prop to gen_getError_fn,
 * then returns its String unchanged.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map

internal class GetErrorFn(
    private val errors: Ref<Map<String, String>>
) : (String) -> String {
    override fun invoke(prop: String): String {
        return GenUniModulesCoolUnixComponentsClFormClForm.gen_getError_fn(
            errors,
            prop
        )
    }
}
