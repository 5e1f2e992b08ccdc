/*
 * Forwards the interceptor's fulfilled value to reject, so even a recovered download failure still
 * rejects.
 */
package uni.UNI2588258

class GetDownloadFileFailRejectHandler(private val reject: (reason: Any?) -> Unit) : (LimeRequestFail) -> Unit {
    override fun invoke(res: LimeRequestFail) {
        reject(res)
    }
}
