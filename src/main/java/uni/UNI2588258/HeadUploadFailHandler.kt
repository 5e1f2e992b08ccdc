/*
 * Routes a failed upload through the response interceptors before rejecting the caller's promise.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.UploadFileFail

/**
 * Wraps a native upload failure into a LimeRequestFail, with the native message kept in errMsg.
 */
internal class HeadUploadFailHandler(
    private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
    private val reject: (res: Any?) -> Unit
) : (UploadFileFail) -> Unit {
    override fun invoke(error: UploadFileFail) {
        val fail = LimeRequestFail(
            errCode = error.errCode,
            type = "lime-request",
            data = error.data,
            cause = error.cause,
            errMsg = error.errMsg
        );
        // Both the rejected interceptor result and any value it resolves to reach the caller's
        // reject, so an upload failure is never reported as a success.
        interceptors.element.response.reject(fail).then(
            HeadUploadRejectForwarder(
                reject
            ),
            reject
        )
    }
}
