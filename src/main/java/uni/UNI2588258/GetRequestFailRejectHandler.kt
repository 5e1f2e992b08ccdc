/*
 * Rejects the caller even when the interceptor's reject step fulfilled with the failure.
 */
package uni.UNI2588258

class GetRequestFailRejectHandler(private val reject: (reason: Any?) -> Unit) : (LimeRequestFail) -> Unit {
    override fun invoke(res: LimeRequestFail) {
        reject(res)
    }
}
