/*
 * Wraps a failed download as a LimeRequestFail and routes it through the response interceptors.
 * Both outcomes of that chain reach reject, so a download failure never resolves.
 */
package uni.UNI2588258

import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail

internal class ExchangeNickNameDownloadFailHandler(
    private val interceptors: LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>>,
    private val reject: (res: Any) -> Unit
) : (DownloadFileFail) -> Unit {
    override fun invoke(error: DownloadFileFail) {
        val failRes = LimeRequestFail(
            errCode = error.errCode,
            type = "lime-request",
            data = error.data,
            cause = error.cause,
            errMsg = error.errMsg
        )
        interceptors.response.reject(failRes).then({ reject(it) }, reject)
    }
}
