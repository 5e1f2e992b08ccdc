/*
 * Wraps the held page's gen_openOneKeyLogin_fn as a no-argument function returning Unit.
 */
package uni.UNI2588258

internal class GenPagesLoginLoginOpenOneKeyLogin(private val receiver: GenPagesLoginLogin) : Function0<Unit> {
    override fun invoke() {
        receiver.gen_openOneKeyLogin_fn()
    }
}
