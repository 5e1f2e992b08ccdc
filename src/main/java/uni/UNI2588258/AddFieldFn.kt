/*
 * Packages the add-field step as a callable that keeps the field-set Ref and a setRule reference,
 * and forwards both with prop and rule to gen_addField_fn.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Set
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

internal class AddFieldFn(
    private val fields: Ref<Set<String>>,
    private val setRule: KFunction<Unit>
) : (String, UTSArray<ClFormRule>) -> Unit {
    override fun invoke(
        prop: String,
        rule: UTSArray<ClFormRule>
    ) {
        return GenUniModulesCoolUnixComponentsClFormClForm.gen_addField_fn(
            fields,
            setRule,
            prop,
            rule
        )
    }
}
