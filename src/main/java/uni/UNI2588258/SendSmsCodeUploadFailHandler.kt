/*
 * Wraps an upload failure in a LimeRequestFail without the source details that the request path
 * adds. It runs the failure through the response reject interceptor and forwards either outcome to
 * reject.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail

class SendSmsCodeUploadFailHandler(
    private val interceptors: Ref.ObjectRef<*>,
    private val reject: (Any?) -> Unit
) : (UploadFileFail) -> Unit {
    override fun invoke(error: UploadFileFail) {
        val err = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg)
        ((interceptors.element as LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<Any>>>).response.reject)(err).then(
            SendSmsCodeUploadRejectForwarder(reject),
            reject
        )
        return
    }
}
