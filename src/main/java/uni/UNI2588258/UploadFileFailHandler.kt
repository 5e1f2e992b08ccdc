/*
 * Turns a failed upload into a LimeRequestFail of type "lime-request" and runs it through the
 * response interceptors' reject step. The caller's reject callback then receives the outcome.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail

internal class UploadFileFailHandler(private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeResponse<Any>>>, private val reject: (error: LimeRequestFail) -> Unit) : Function1<UploadFileFail, Unit> {
    override fun invoke(err: UploadFileFail) {
        __f__@ run {
            var fail = LimeRequestFail(errCode = err.errCode, type = "lime-request", data = err.data, cause = err.cause, errMsg = err.errMsg)
            // Both branches end in reject. A value the interceptor step fulfils is still reported
            // to the caller as a failure.
            interceptors.element.response.reject(fail).then(UploadRejectForwarder(reject), reject)
        }
    }
}
