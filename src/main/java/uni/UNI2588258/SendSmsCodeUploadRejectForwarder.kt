/*
 * Forwards an upload failure that the reject interceptor resolved on to reject.
 */
package uni.UNI2588258

class SendSmsCodeUploadRejectForwarder(
    private val reject: (Any?) -> Unit
) : (LimeRequestFail) -> Unit {
    override fun invoke(res: LimeRequestFail) {
        return reject(res)
    }
}
