/*
 * Turns a failed request into a LimeRequestFail that carries its source, then sends it down the
 * response interceptors' reject path. Both outcomes of that chain reject the caller's promise.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.RequestFail

internal class RequestFailCallback(private val mergedUrl: String, private val baseURL: String, private val url: String, private val config: Any?, private val interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>, private val reject: (reason: Any?) -> Unit) : (RequestFail) -> Unit {
    override fun invoke(error: RequestFail): Unit {
        // Records the merged URL, the base URL, the path and the method, so the failure shows
        // which request failed. config must be a LimeRequestConfig.
        val requestSource = LimeRequestSource(mergedUrl, baseURL, url, (config as LimeRequestConfig).method);
        val _error = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg, requestSource);
        interceptors.element.response.reject(_error).then(RequestFailRejectCallback(reject), reject);
    }
}
