/*
 * Checks a single field by bundling the getValue, getRule, removeError, setError and validateRule
 * references with prop, passing them to gen_validateField_fn, and returning its String result.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

internal class ValidateFieldFn(
    private val getValue: KFunction<Any?>,
    private val getRule: KFunction<UTSArray<ClFormRule>>,
    private val removeError: KFunction<Unit>,
    private val setError: KFunction<Unit>,
    private val validateRule: KFunction<String>
) : (String) -> String {
    override fun invoke(prop: String): String {
        return GenUniModulesCoolUnixComponentsClFormClForm.gen_validateField_fn(
            getValue,
            getRule,
            removeError,
            setError,
            validateRule,
            prop
        )
    }
}
