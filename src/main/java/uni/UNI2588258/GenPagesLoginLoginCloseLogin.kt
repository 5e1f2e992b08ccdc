/*
 * Wraps the held page's gen_closeLogin_fn as a no-argument function returning Unit.
 */
package uni.UNI2588258

internal class GenPagesLoginLoginCloseLogin(private val receiver: GenPagesLoginLogin) : Function0<Unit> {
    override fun invoke() {
        receiver.gen_closeLogin_fn()
    }
}
