package uni.UNI2588258

import io.dcloud.uts.UTSPromise

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail

// Converts a failed download into a request failure and runs it through the response interceptors
class GenPagesLoginLoginSendSmsCodeDownloadFail(private val interceptors: Ref.ObjectRef<*>, private val reject: (res: Any) -> Any?) : Function1<DownloadFileFail, Unit> {
    /**
     * Even a successful interceptor result ends in reject, via the wrapper passed as the success
     * handler.
     */
    override fun invoke(error: DownloadFileFail) {
        ((interceptors.element as LimeInterceptors<Any?, Any?>).response.reject.invoke(LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg)) as UTSPromise<Any>).then(GenPagesLoginLoginSendSmsCodeRejectFail(reject), reject)
    }
}
