/*
 * Wraps the held page's gen_openPrivacy_fn as a no-argument function returning Unit.
 */
package uni.UNI2588258

internal class GenPagesLoginLoginOpenPrivacy(private val receiver: GenPagesLoginLogin) : Function0<Unit> {
    override fun invoke() {
        receiver.gen_openPrivacy_fn()
    }
}
