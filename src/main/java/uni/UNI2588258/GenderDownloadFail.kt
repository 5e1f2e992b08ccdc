/*
 * Turns a failed download into a LimeRequestFail, runs it through the shared response reject
 * interceptors, and rejects the caller with whatever they settle with.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail

internal class GenderDownloadFail(val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>>>, val reject: (Any) -> Unit) : (DownloadFileFail) -> Unit {
    override fun invoke(res: DownloadFileFail) {
        // No source is attached here, unlike the failure built for plain requests.
        var failure = LimeRequestFail(errCode = res.errCode, type = "lime-request", data = res.data, cause = res.cause, errMsg = res.errMsg)
        interceptors.element.response.reject(failure).then(fun(failure: LimeRequestFail): Any {
            return reject(failure)
        }, reject)
    }
}
