/*
 * Adapts gen_checkPrivacy_fn into a one-argument function, passing the argument through unchanged.
 */
package uni.UNI2588258

internal class GenPagesLoginLoginCheckPrivacy(private val receiver: GenPagesLoginLogin) : Function1<Any, Unit> {
    override fun invoke(e: Any) {
        receiver.gen_checkPrivacy_fn(e)
    }
}
