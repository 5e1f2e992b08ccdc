/*
 * Hands a new ClFormRule list for one prop, together with the component instance, to
 * gen_setRule_fn and returns nothing.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray

internal class SetRuleFn(
    private val props: GenUniModulesCoolUnixComponentsClFormClForm
) : (String, UTSArray<ClFormRule>) -> Unit {
    override fun invoke(
        prop: String,
        value: UTSArray<ClFormRule>
    ) {
        return GenUniModulesCoolUnixComponentsClFormClForm.gen_setRule_fn(
            props,
            prop,
            value
        )
    }
}
