/*
 * Handles a failed download for requests typed Result<UserInfo>. The error becomes a
 * LimeRequestFail, passes the response reject interceptor, and either outcome reaches reject.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail

internal class UserInfoDownloadFail (
    private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<UserInfo>>>>,
    private val reject: (error: LimeRequestFail) -> Unit
) : (DownloadFileFail) -> Unit {
    override fun invoke(error: DownloadFileFail) {
        interceptors.element.response.reject.invoke(LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg)).then(UserInfoDownloadFailReject(reject), reject)
    }
}
