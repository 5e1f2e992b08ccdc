/*
 * Handles a failed upload. The error becomes a LimeRequestFail without a request source and passes
 * through the response reject interceptor. Reject is called whether that interceptor resolves or
 * rejects.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail

internal class ExchangePhoneUploadFail (
    private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<Any>>>>,
    private val reject: (error: LimeRequestFail) -> Unit
) : (UploadFileFail) -> Unit {
    override fun invoke(error: UploadFileFail) {
        var responseError: LimeRequestFail = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg);
        interceptors.element.response.reject.invoke(responseError).then(ExchangePhoneUploadFailReject(reject), reject)
    }
}
