/*
 * Runs whole-form validation. Each call forwards the field-set Ref, the getErrors and
 * validateField references, and the caller's callback to gen_validate_fn, and returns its promise.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Set
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

internal class ValidateFn(
    private val fields: Ref<Set<String>>,
    private val getErrors: KFunction<UTSPromise<UTSArray<ClFormValidateError>>>,
    private val validateField: KFunction<String>
) : ((Boolean, UTSArray<ClFormValidateError>) -> Unit) -> UTSPromise<Unit> {
    /**
     * The callback receives a validity flag and a list of ClFormValidateError entries.
     */
    override fun invoke(callback: (valid: Boolean, invalidFields: UTSArray<ClFormValidateError>) -> Unit): UTSPromise<Unit> {
        return GenUniModulesCoolUnixComponentsClFormClForm.gen_validate_fn(
            fields,
            getErrors,
            validateField,
            callback
        )
    }
}
