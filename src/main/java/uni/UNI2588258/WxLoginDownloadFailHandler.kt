/*
 * Turns a failed file download into a LimeRequestFail with no source record and passes it through
 * the shared response reject interceptor. The caller's reject receives the outcome whether that
 * interceptor's promise resolves or rejects, so a download failure never reaches resolve.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSPromise

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail

internal class WxLoginDownloadFailHandler (private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>>>, private val reject: (Any) -> Unit): (DownloadFileFail) -> Unit {
  override fun invoke(error: DownloadFileFail) {
    val fail = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg)
    (interceptors.element.response.reject.invoke(fail) as UTSPromise)
    .then(WxLoginRejectForwarder(reject), reject)
  }
}
