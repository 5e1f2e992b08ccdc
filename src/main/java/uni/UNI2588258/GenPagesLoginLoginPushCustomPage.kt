/*
 * Wraps the held page's gen_pushCustomPage_fn as a no-argument function returning Unit.
 */
package uni.UNI2588258

internal class GenPagesLoginLoginPushCustomPage(private val receiver: GenPagesLoginLogin) : Function0<Unit> {
    override fun invoke() {
        receiver.gen_pushCustomPage_fn()
    }
}
