/*
 * Converts a failed plain request into a LimeRequestFail whose source records the merged URL, base
 * URL, relative URL and method. It then passes the failure to the response interceptor's reject
 * step. Both outcomes are routed to the caller's reject, the fulfilled one via
 * GetRequestFailRejectHandler.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.RequestFail

class GetRequestFailHandler(private val mergedUrl: String, private val baseUrl: String, private val url: String, private val config: Any?, private val interceptors: Ref.ObjectRef<*>, private val reject: (reason: Any?) -> Unit) :
    (RequestFail) -> Unit {
    override fun invoke(error: RequestFail) {
        // Throws ClassCastException if config is not a LimeRequestConfig.
        val source = LimeRequestSource(
            url = mergedUrl,
            baseURL = baseUrl,
            relativeURL = url,
            method = (config as LimeRequestConfig).method
        )
        val fail = LimeRequestFail(
            errCode = error.errCode,
            type = "lime-request",
            data = error.data,
            cause = error.cause,
            errMsg = error.errMsg,
            source = source
        )
        @Suppress("UNCHECKED_CAST")
        ((interceptors.element as LimeInterceptors<Any?, Any?>).response.reject(fail) as UTSPromise<Any?>).then(GetRequestFailRejectHandler(reject), reject)
    }
}
