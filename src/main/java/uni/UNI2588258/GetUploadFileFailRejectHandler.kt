/*
 * Forwards the interceptor's fulfilled value to reject, so a recovered upload failure still
 * rejects.
 */
package uni.UNI2588258

class GetUploadFileFailRejectHandler(private val reject: (reason: Any?) -> Unit) : (LimeRequestFail) -> Unit {
    override fun invoke(res: LimeRequestFail) {
        reject(res)
    }
}
