/*
 * Sends an interceptor-resolved request failure on to reject, so the call still fails.
 */
package uni.UNI2588258

internal class WxLoginRequestRejectForwarder (private val reject: (Any) -> Unit): (LimeRequestFail) -> Unit {
  override fun invoke(res: LimeRequestFail) {
    return reject(res)
  }
}
