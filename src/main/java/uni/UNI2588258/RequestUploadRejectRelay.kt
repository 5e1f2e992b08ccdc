/*
 * Forwards an interceptor-processed failure to reject unchanged.
 */
package uni.UNI2588258

class RequestUploadRejectRelay(private val reject: (Any?) -> Unit) : (LimeRequestFail) -> Unit {
    override fun invoke(res: LimeRequestFail) {
        reject.invoke(res)
    }
}
