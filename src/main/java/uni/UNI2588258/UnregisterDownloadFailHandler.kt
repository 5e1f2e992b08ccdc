/*
 * Turns a download failure into a LimeRequestFail tagged "lime-request" and runs it through the
 * response interceptors' reject chain. Whether that chain resolves or rejects, the caller's
 * promise is rejected.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail

internal class UnregisterDownloadFailHandler(
  private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
  private val reject: (reason: Any?) -> Unit
) : (DownloadFileFail) -> Unit {
  override fun invoke(error: DownloadFileFail) {
    val failResult = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg)
    this.interceptors.element.response.reject(failResult).then<Any?, Any?>(UnregisterDownloadFailForwarder(reject), reject)
  }
}
