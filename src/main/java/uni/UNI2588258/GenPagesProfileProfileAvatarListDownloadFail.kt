/*
 * Turns a failed download into a LimeRequestFail, runs it through the shared response
 * interceptors' reject step, and hands either outcome of that step to the caller's reject.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail

class GenPagesProfileProfileAvatarListDownloadFail(private val interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>, private val reject: (res: Any?) -> Unit): Function1<DownloadFileFail, Unit> {
    override fun invoke(error: DownloadFileFail): Unit {
        interceptors.element.response.reject(LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg)).then(GenPagesProfileProfileAvatarListDownloadFailReject(reject), reject)
    }
}
