/*
 * Unregisters a field by forwarding the field-set Ref, the removeRule and removeError references
 * and prop to gen_removeField_fn. Both cleanup callables are fixed at construction.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Set
import kotlin.reflect.KFunction

internal class RemoveFieldFn(
    private val fields: Ref<Set<String>>,
    private val removeRule: KFunction<Unit>,
    private val removeError: KFunction<Unit>
) : (String) -> Unit {
    override fun invoke(prop: String) {
        return GenUniModulesCoolUnixComponentsClFormClForm.gen_removeField_fn(
            fields,
            removeRule,
            removeError,
            prop
        )
    }
}
