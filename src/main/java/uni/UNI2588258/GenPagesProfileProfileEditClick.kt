/*
 * Wraps the profile's editClick handler as a one-argument function, forwarding the type string.
 */
package uni.UNI2588258

internal class GenPagesProfileProfileEditClick(private val profile: GenPagesProfileProfile): Function1<String, Unit> {
    override fun invoke(type: String): Unit {
        return profile.gen_editClick_fn(type)
    }
}
