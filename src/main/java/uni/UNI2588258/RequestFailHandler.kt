/*
 * Handles a failed plain network request by wrapping the platform error with a LimeRequestSource
 * of the merged URL, base URL, path and method. The wrapped error is passed through the response
 * reject interceptor, and the caller is rejected with whatever that promise settles to.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.RequestFail

class RequestFailHandler(val mergedUrl: String, val baseURL: String, val url: String?, val config: Any?, val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>, val reject: (err: Any?) -> Unit) : (RequestFail) -> Unit {
    override fun invoke(error: RequestFail) {
        val err = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg, LimeRequestSource(mergedUrl, baseURL, url, (config as LimeRequestConfig).method))
        (interceptors.element.response.reject.invoke(err) as UTSPromise<LimeRequestFail>).then(RequestFailForwarder(reject), reject)
    }
}
