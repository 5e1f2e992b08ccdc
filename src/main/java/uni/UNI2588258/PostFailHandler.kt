/*
 * Wraps a failed plain request in a LimeRequestFail tagged "lime-request", recording the merged
 * URL, base URL, path and method. It then runs that failure through the response interceptor's
 * reject step. Whichever way that promise settles, the caller's reject is called.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.RequestFail

class PostFailHandler(
    private val mergedUrl: String,
    private val baseURL: String,
    private val url: String,
    private val config: Any?,
    private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<ListData>>>>,
    private val reject: (Any?) -> Unit
) : (RequestFail) -> Unit {
    override fun invoke(error: RequestFail) {
        // config must be a LimeRequestConfig, since this cast throws for any other value.
        val source = LimeRequestSource(mergedUrl, baseURL, url, (config as LimeRequestConfig).method)
        val fail = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg, source)
        (interceptors.element.response.reject(fail) as UTSPromise<LimeRequestFail>).then(RejectForwarder(reject), reject)
    }
}
