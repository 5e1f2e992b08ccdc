/*
 * Wraps a failed file download in a LimeRequestFail without a source record and passes it to the
 * response interceptor's reject step. Either outcome of that step reaches the caller's reject: a
 * fulfilled value goes through GetDownloadFileFailRejectHandler, and a rejection goes directly.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail

class GetDownloadFileFailHandler(private val interceptors: Ref.ObjectRef<*>, private val reject: (reason: Any?) -> Unit) : (DownloadFileFail) -> Unit {
    override fun invoke(error: DownloadFileFail) {
        val res = LimeRequestFail(
            errCode = error.errCode,
            type = "lime-request",
            data = error.data,
            cause = error.cause,
            errMsg = error.errMsg
        )

        // Handle the error using interceptors
        @Suppress("UNCHECKED_CAST")
        ((interceptors.element as LimeInterceptors<Any?, Any?>).response.reject(res) as UTSPromise<Any?>).then(GetDownloadFileFailRejectHandler(reject), reject)
    }
}
