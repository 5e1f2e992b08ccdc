/*
 * Wraps the held page's gen_getVerifyCode_fn as a no-argument function returning Unit.
 */
package uni.UNI2588258

internal class GenPagesLoginLoginGetVerifyCode(private val receiver: GenPagesLoginLogin) : Function0<Unit> {
    override fun invoke() {
        receiver.gen_getVerifyCode_fn()
    }
}
