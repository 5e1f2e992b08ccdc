/*
 * Handles a failed plain network request. The error becomes a LimeRequestFail that also carries
 * the merged URL, base URL, path and method. It then passes through the response reject
 * interceptor, and both outcomes of that interceptor end in reject.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.RequestFail

internal class ExchangePhoneRequestFail (
    private val mergedUrl: String,
    private val baseURL: String,
    private val url: String,
    private val config: Any,
    private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<Any>>>>,
    private val reject: (error: LimeRequestFail) -> Unit
) : (RequestFail) -> Unit {
    override fun invoke(error: RequestFail) {
        // The config is cast to LimeRequestConfig, so any other type throws here.
        var requestSource: LimeRequestSource = LimeRequestSource(mergedUrl, baseURL, url, (config as LimeRequestConfig).method);

        var responseError: LimeRequestFail = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg, requestSource);

        interceptors.element.response.reject.invoke(responseError).then(ExchangePhoneRequestFailReject(reject), reject)
    }
}
