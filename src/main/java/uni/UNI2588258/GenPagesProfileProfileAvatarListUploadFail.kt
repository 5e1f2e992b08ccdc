/*
 * Turns a failed upload into a LimeRequestFail, runs it through the shared response interceptors'
 * reject step, and hands either outcome of that step to the caller's reject.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail

class GenPagesProfileProfileAvatarListUploadFail(private val interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>, private val reject: (res: Any?) -> Unit): Function1<UploadFileFail, Unit> {
    override fun invoke(error: UploadFileFail): Unit {
        interceptors.element.response.reject(LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg)).then(GenPagesProfileProfileAvatarListUploadFailReject(reject), reject)
    }
}
