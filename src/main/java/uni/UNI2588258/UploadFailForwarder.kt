/*
 * Passes an upload failure object unchanged to the reject callback.
 */
package uni.UNI2588258

class UploadFailForwarder(
  private val reject: (reason: Any?) -> Unit,
) : (LimeRequestFail) -> Unit {
  override fun invoke(res: LimeRequestFail) {
    reject(res)
  }
}
