/*
 * Handles a failed upload the same way a failed download is handled. The platform error is wrapped
 * as a "lime-request" LimeRequestFail and goes through the interceptor's reject step. Whether that
 * promise fulfils or rejects, the caller's reject callback receives the outcome.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail

class PostUploadFail: Function1<UploadFileFail, Unit> {
    private var interceptors: Ref.ObjectRef<*>
    private var reject: (error: Any?) -> Unit
    constructor(interceptors: Ref.ObjectRef<*>, reject: (error: Any?) -> Unit) : super() {
        this.interceptors = interceptors
        this.reject = reject
    }
    override fun invoke(err: UploadFileFail) {
        val fail = LimeRequestFail(err.errCode, "lime-request", err.data, err.cause, err.errMsg)
        ((this.interceptors.element as LimeInterceptors<Any?, Any?>).response.reject(fail) as UTSPromise<LimeRequestFail>).then(PostUploadFailForward(this.reject), this.reject)
    }
}
