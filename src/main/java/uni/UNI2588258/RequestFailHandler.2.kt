package uni.UNI2588258

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.RequestFail

/**
 * Fail callback for plain requests; attaches the merged and original URLs and the method as the
 * failure source.
 */
class RequestFailHandler(
  private val mergedUrl: String,
  private val baseURL: String,
  private val url: String,
  private val config: Any?,
  private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
  private val reject: (reason: Any?) -> Unit,
) : (RequestFail) -> Unit {
  override fun invoke(error: RequestFail) {
    val source = LimeRequestSource(mergedUrl, baseURL, url, (config as LimeRequestConfig).method)
    val res = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg, source)
    (interceptors.element.response.reject(res)).then(RequestFailForwarder(reject), reject)
    // reject is also called directly with the unintercepted failure, so reject can be reached
    // twice for one failure.
    reject(res)
  }
}
