/*
 * Turns a failed plain request into a LimeRequestFail that records where the request went: merged
 * URL, base URL, path and method. It passes the failure through the response interceptors' reject
 * step. Whether that step resolves or rejects, the outcome ends up in reject.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.RequestFail

class SendSmsCodeRequestFailHandler(
    private val mergedUrl: String,
    private val baseURL: String,
    private val url: String,
    private val config: Any,
    private val interceptors: Ref.ObjectRef<*>,
    private val reject: (Any?) -> Unit
) : (RequestFail) -> Unit {
    override fun invoke(error: RequestFail) {
        val source = LimeRequestSource(mergedUrl, baseURL, url, (config as LimeRequestConfig).method)
        val err = LimeRequestFail(
            error.errCode,
            "lime-request",
            error.data,
            error.cause,
            error.errMsg,
            source
        )
        ((interceptors.element as LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<Any>>>).response.reject)(err).then(
            SendSmsCodeRequestRejectForwarder(reject),
            reject
        )
        return
    }
}
