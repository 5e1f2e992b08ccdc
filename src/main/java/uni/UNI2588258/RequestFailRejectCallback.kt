/*
 * Passes an intercepted request failure on to the caller's reject function.
 */
package uni.UNI2588258

internal class RequestFailRejectCallback(private val reject: (reason: Any?) -> Unit) : (LimeRequestFail) -> Unit {
    override fun invoke(res: LimeRequestFail): Unit {
        reject(res);
    }
}
