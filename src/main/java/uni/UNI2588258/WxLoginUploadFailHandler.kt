/*
 * Turns a failed upload into a LimeRequestFail with no source record and runs it through the
 * shared response reject interceptor. The interceptor's promise ends in the caller's reject on
 * both of its branches, so an upload failure never reaches resolve.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSPromise

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.UploadFileFail

internal class WxLoginUploadFailHandler (private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>>>, private val reject: (Any) -> Unit): (UploadFileFail) -> Unit {
  override fun invoke(error: UploadFileFail) {
    val fail = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg)
    (interceptors.element.response.reject.invoke(fail) as UTSPromise)
    .then(WxLoginUploadRejectForwarder(reject), reject)
  }
}
