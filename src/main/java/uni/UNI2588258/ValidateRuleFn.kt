/*
 * A stateless singleton that hands one value and one ClFormRule to gen_validateRule_fn and returns
 * its String.
 */
package uni.UNI2588258

internal object ValidateRuleFn : (Any?, ClFormRule) -> String {
    override fun invoke(
        value: Any?,
        rule: ClFormRule
    ): String {
        return GenUniModulesCoolUnixComponentsClFormClForm.gen_validateRule_fn(
            value,
            rule
        )
    }
}
