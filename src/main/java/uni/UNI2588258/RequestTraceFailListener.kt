/*
 * Download failure callback that wraps the failure as a LimeRequestFail tagged "lime-request" and
 * passes it through the response interceptor's reject.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail

internal class RequestTraceFailListener(private val interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>, private val reject: (error: Any?) -> Unit) : Function1<DownloadFileFail, Unit> {
    /**
     * Both outcomes of the interceptor promise end in reject, so even a recovered value is
     * rejected.
     */
    override fun invoke(res: DownloadFileFail) {
        val fail = LimeRequestFail(res.errCode, "lime-request", res.data, res.cause, res.errMsg)
        (interceptors.element.response.reject(fail)).then(fun(res: LimeRequestFail): Unit = reject(res), reject)
    }
}
