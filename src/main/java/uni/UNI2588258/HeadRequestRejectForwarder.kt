/*
 * Hands a failure from the response interceptors unchanged to the caller's reject.
 */
package uni.UNI2588258

internal class HeadRequestRejectForwarder(
    private val reject: (res: Any?) -> Unit
) : (LimeRequestFail) -> Unit {
    override fun invoke(res: LimeRequestFail) {
        reject(res);
    }
}
