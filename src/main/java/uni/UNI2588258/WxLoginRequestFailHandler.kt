/*
 * Handles a failed network request by wrapping it in a LimeRequestFail, running the response
 * reject interceptor and always ending in reject, whether that interceptor resolves or rejects.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSPromise

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.RequestFail

internal class WxLoginRequestFailHandler (private val mergedUrl: String, private val baseURL: String, private val url: String, private val config: Any, private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>>>, private val reject: (Any) -> Unit): (RequestFail) -> Unit {
  override fun invoke(error: RequestFail) {
    // The source gives interceptors the merged URL, its base and relative parts, and the config's
    // method for the failed call.
    val source = LimeRequestSource(mergedUrl, baseURL, url, (config as LimeRequestConfig).method)
    val fail = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg, source)
    (interceptors.element.response.reject.invoke(fail) as UTSPromise)
    .then(WxLoginRequestRejectForwarder(reject), reject)
  }
}
