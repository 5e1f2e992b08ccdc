/*
 * Turns a failed download into a LimeRequestFail and runs it through the response interceptors.
 * Whether that chain resolves or rejects, the outcome reaches reject, so a failed download never
 * resolves.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail

class ExchangePhoneDownloadFail (private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<Any>>>>, private val reject: (error: LimeRequestFail) -> Unit): (DownloadFileFail) -> Unit {
    override fun invoke(res: DownloadFileFail) {
        val dataErrCode = res.errCode
        val dataErrMsg = res.errMsg
        val dataData = res.data
        val dataCause = res.cause
        // No source argument is given here, unlike the plain-request failure path.
        val fail = LimeRequestFail(errCode = dataErrCode, type = "lime-request", data = dataData, cause = dataCause, errMsg = dataErrMsg)
        interceptors.element.response.reject(fail)
            .then( {
                reject(it)
            }, reject)
    }
}
