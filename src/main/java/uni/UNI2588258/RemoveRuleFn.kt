/*
 * Forwards the component instance and prop to gen_removeRule_fn so that one prop's rules are
 * dropped.
 */
package uni.UNI2588258

internal class RemoveRuleFn(
    private val props: GenUniModulesCoolUnixComponentsClFormClForm
) : (String) -> Unit {
    override fun invoke(prop: String) {
        return GenUniModulesCoolUnixComponentsClFormClForm.gen_removeRule_fn(
            props,
            prop
        )
    }
}
