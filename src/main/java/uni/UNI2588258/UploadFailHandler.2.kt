package uni.UNI2588258

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.UploadFileFail

/**
 * Wraps an upload failure as LimeRequestFail so response interceptors see the same shape as
 * request failures.
 */
class UploadFailHandler(
  private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
  private val reject: (reason: Any?) -> Unit,
) : (UploadFileFail) -> Unit {
  override fun invoke(error: UploadFileFail) {
    // No source is attached here, unlike the request failure path.
    val res = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg)
    (interceptors.element.response.reject(res)).then(UploadFailForwarder(reject), reject)
  }
}
