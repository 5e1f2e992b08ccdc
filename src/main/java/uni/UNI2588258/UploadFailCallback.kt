/*
 * Wraps a failed upload in a LimeRequestFail tagged "lime-request" and runs it through the
 * response interceptors' reject path. Either outcome of that chain rejects the caller.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.UploadFileFail

internal class UploadFailCallback(private val interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>, private val reject: (reason: Any?) -> Unit) : (UploadFileFail) -> Unit {
    override fun invoke(error: UploadFileFail): Unit {
        interceptors.element.response.reject(LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg)).then(UploadFailRejectCallback(reject), reject);
    }
}
