/*
 * Wraps a failed file download in a LimeRequestFail tagged "lime-request" and runs it through the
 * response interceptors' reject path. Whichever way that chain settles, the caller's promise is
 * rejected.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail

internal class DownloadFailCallback(private val interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>, private val reject: (reason: Any?) -> Unit) : (DownloadFileFail) -> Unit {
    override fun invoke(error: DownloadFileFail): Unit {
        interceptors.element.response.reject(LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg)).then(DownloadFailRejectCallback(reject), reject);
    }
}
