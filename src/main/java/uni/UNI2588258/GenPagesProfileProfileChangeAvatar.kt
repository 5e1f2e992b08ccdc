/*
 * Wraps the profile's changeAvatar handler as a no-argument function object.
 */
package uni.UNI2588258

internal class GenPagesProfileProfileChangeAvatar(private val profile: GenPagesProfileProfile): Function0<Unit> {
    override fun invoke(): Unit {
        return profile.gen_changeAvatar_fn()
    }
}
