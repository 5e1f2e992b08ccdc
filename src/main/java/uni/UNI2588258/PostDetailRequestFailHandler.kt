/*
 * Handles a failed ordinary request. It records the URLs and method in a source and wraps the
 * error with it. The result goes through the response reject interceptor, and the outer promise is
 * then rejected.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.RequestFail

class PostDetailRequestFailHandler(
    private val mergedUrl: String,
    private val baseURL: String,
    private val url: String,
    private val config: Any,
    private val interceptors: Ref.ObjectRef<Any?>,
    private val reject: (value: Any?) -> Unit
) : (RequestFail) -> Unit {
    override operator fun invoke(error: RequestFail) {
        val source = LimeRequestSource(
            mergedUrl,
            baseURL,
            url,
            (config as LimeRequestConfig).method
        )
        val fail = LimeRequestFail(
            errCode = error.errCode,
            type = "lime-request",
            data = error.data,
            cause = error.cause,
            errMsg = error.errMsg,
            source = source
        )
        (interceptors.element as LimeInterceptors<Any?, Any?>).response.reject.invoke(fail).then(onFulfilled = fun(value: Any): Any? {
            // The promise is rejected even when the interceptor fulfills, so a failed request
            // never resolves.
            reject(value)
            return null
        }, onRejected = reject)
    }
}
