/*
 * Handles a failed download by wrapping the platform error and sending it through the response
 * interceptor's reject step before it reaches the caller's reject callback.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail

class PostDownloadFail: Function1<DownloadFileFail, Unit> {
    private var interceptors: Ref.ObjectRef<*>
    private var reject: (error: Any?) -> Unit
    constructor(interceptors: Ref.ObjectRef<*>, reject: (error: Any?) -> Unit) : super() {
        this.interceptors = interceptors
        this.reject = reject
    }
    override fun invoke(err: DownloadFileFail) {
        // The error is tagged "lime-request". Both outcomes of the interceptor promise end in
        // reject, so an interceptor cannot turn a failure into success here.
        val fail = LimeRequestFail(err.errCode, "lime-request", err.data, err.cause, err.errMsg)
        ((this.interceptors.element as LimeInterceptors<Any?, Any?>).response.reject(fail) as UTSPromise<LimeRequestFail>).then(PostDownloadFailForward(this.reject), this.reject)
    }
}
