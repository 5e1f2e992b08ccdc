/*
 * Ends a failed download by rejecting the caller's promise with the failure value.
 */
package uni.UNI2588258

internal class UnregisterDownloadFailForwarder(private val reject: (reason: Any?) -> Unit) : (LimeRequestFail) -> Unit {
  override fun invoke(res: LimeRequestFail) {
    this.reject(res)
  }
}
