/*
 * Turns a failed download into a LimeRequestFail and runs it through the response interceptors'
 * reject step. When that promise settles, a fulfilled value goes to RejectForwarder(reject) and a
 * rejection goes straight to reject.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSPromise

import kotlin.Function
import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail

class GetPageDataFailHandler : (DownloadFileFail) -> Unit {
    /**
     * Read through element only when invoked, so the interceptors the ref holds at failure time
     * are used.
     */
    private var interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>
    private var reject: (Any?) -> Any?

    constructor(interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>, reject: (Any?) -> Any?) {
        this.interceptors = interceptors
        this.reject = reject
    }

    override operator fun invoke(error: DownloadFileFail) {
        (interceptors.element.response.reject.invoke(
            LimeRequestFail(
                error.errCode,
                "lime-request",
                error.data,
                error.cause,
                error.errMsg
            )
        ) as UTSPromise<Any?>).then(RejectForwarder(reject), reject as Function<*>)
    }
}
