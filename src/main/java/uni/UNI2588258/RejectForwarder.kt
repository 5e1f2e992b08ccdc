/*
 * Hands a LimeRequestFail straight to the wrapped reject callback.
 */
package uni.UNI2588258

class RejectForwarder(private val reject: (Any?) -> Any?) : (LimeRequestFail) -> Unit {
    override fun invoke(res: LimeRequestFail) {
        reject(res)
    }
}
