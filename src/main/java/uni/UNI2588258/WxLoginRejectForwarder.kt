/*
 * Passes a LimeRequestFail that the interceptor resolved on to reject, so the failure is kept.
 */
package uni.UNI2588258

internal class WxLoginRejectForwarder (private val reject: (Any) -> Unit): (LimeRequestFail) -> Unit {
  override fun invoke(res: LimeRequestFail) {
    return reject(res)
  }
}
