/*
 * Returns the rule list for one prop by forwarding the component instance and prop to
 * gen_getRule_fn, and caches nothing here.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray

internal class GetRuleFn(
    private val props: GenUniModulesCoolUnixComponentsClFormClForm
) : (String) -> UTSArray<ClFormRule> {
    override fun invoke(prop: String): UTSArray<ClFormRule> {
        return GenUniModulesCoolUnixComponentsClFormClForm.gen_getRule_fn(
            props,
            prop
        )
    }
}
