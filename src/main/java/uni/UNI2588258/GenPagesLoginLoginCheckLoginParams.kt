/*
 * Adapts the page's gen_checkLoginParams_fn into a no-argument function returning its Boolean
 * result.
 */
package uni.UNI2588258

internal class GenPagesLoginLoginCheckLoginParams(private val receiver: GenPagesLoginLogin) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return receiver.gen_checkLoginParams_fn()
    }
}
