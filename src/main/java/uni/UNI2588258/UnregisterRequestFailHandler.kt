/*
 * Turns a plain request failure into a LimeRequestFail that also carries a LimeRequestSource
 * holding the merged URL, base URL, original path and method. Error handlers can use it to tell
 * which call failed. The failure goes through the response reject chain, and both outcomes of that
 * chain end in reject.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.RequestFail

internal class UnregisterRequestFailHandler(
  private val mergedUrl: String,
  private val baseURL: String,
  private val url: String,
  private val config: Any,
  private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
  private val reject: (reason: Any?) -> Unit
) : (RequestFail) -> Unit {
  override fun invoke(error: RequestFail) {
    val source = LimeRequestSource(this.mergedUrl, this.baseURL, this.url, (this.config as LimeRequestConfig).method)
    val failResult = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg, source)
    this.interceptors.element.response.reject(failResult).then<Any?, Any?>(UnregisterRequestFailForwarder(reject), reject)
  }
}
