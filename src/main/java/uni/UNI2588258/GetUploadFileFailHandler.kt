/*
 * Wraps a failed file upload in a LimeRequestFail without a source record and hands it to the
 * response interceptor's reject step. Both outcomes of that step reach the caller's reject; the
 * fulfilled one goes via GetUploadFileFailRejectHandler.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail

class GetUploadFileFailHandler(private val interceptors: Ref.ObjectRef<*>, private val reject: (reason: Any?) -> Unit) : (UploadFileFail) -> Unit {
    override fun invoke(error: UploadFileFail) {
        val res = LimeRequestFail(
            errCode = error.errCode,
            type = "lime-request",
            data = error.data,
            cause = error.cause,
            errMsg = error.errMsg
        )

        // Handle the error using interceptors
        @Suppress("UNCHECKED_CAST")
        ((interceptors.element as LimeInterceptors<Any?, Any?>).response.reject(res) as UTSPromise<Any?>).then(GetUploadFileFailRejectHandler(reject), reject)
    }
}
