/*
 * Records one field's message by passing the errorLock Ref, the errors Ref, prop and value to
 * gen_setError_fn. The Refs themselves are passed, not their current values.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map

internal class SetErrorFn(
    private val errorLock: Ref<Boolean>,
    private val errors: Ref<Map<String, String>>
) : (String, String) -> Unit {
    override fun invoke(
        prop: String,
        value: String
    ) {
        return GenUniModulesCoolUnixComponentsClFormClForm.gen_setError_fn(
            errorLock,
            errors,
            prop,
            value
        )
    }
}
