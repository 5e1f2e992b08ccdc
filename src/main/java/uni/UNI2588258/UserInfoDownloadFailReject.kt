/*
 * Turns the reject interceptor's resolved value into a rejection of the caller.
 */
package uni.UNI2588258

internal class UserInfoDownloadFailReject (
    private val reject: (error: LimeRequestFail) -> Unit
) : (LimeRequestFail) -> Unit {
    override fun invoke(res: LimeRequestFail) {
        reject(res)
    }
}
