/*
 * Turns a failed plain network request into a LimeRequestFail, then sends it through the response
 * interceptor's reject step. The failure's source records the merged, base and relative URLs and
 * the method. Both outcomes of that step end in the caller's reject. A fulfilled value goes
 * through GetRequestFailRejectHandler, and a rejection goes straight to reject.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.RequestFail

class DownloadRequestFailHandler(private val mergedUrl: String, private val baseUrl: String, private val url: String, private val config: Any?, private val interceptors: Ref.ObjectRef<*>, private val reject: (reason: Any?) -> Unit) :
    (RequestFail) -> Unit {
    override fun invoke(error: RequestFail) {
        // config must be a LimeRequestConfig; otherwise this cast throws ClassCastException inside
        // the platform callback.
        val source = LimeRequestSource(
            url = mergedUrl,
            baseURL = baseUrl,
            relativeURL = url,
            method = (config as LimeRequestConfig).method
        )
        val res = LimeRequestFail(
            errCode = error.errCode,
            type = "lime-request",
            data = error.data,
            cause = error.cause,
            errMsg = error.errMsg,
            source = source
        )
        @Suppress("UNCHECKED_CAST")
        ((interceptors.element as LimeInterceptors<Any?, Any?>).response.reject(res) as UTSPromise<Any?>).then(GetRequestFailRejectHandler(reject), reject)
    }
}
