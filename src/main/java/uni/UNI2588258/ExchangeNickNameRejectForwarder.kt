/*
 * Adapts a reject callback to take LimeRequestFail, passing it unchanged.
 */
package uni.UNI2588258

class ExchangeNickNameRejectForwarder (private val reject: (error: Any) -> Unit): (LimeRequestFail) -> Unit {
    override fun invoke(res: LimeRequestFail) {
        reject(res)
    }
}
