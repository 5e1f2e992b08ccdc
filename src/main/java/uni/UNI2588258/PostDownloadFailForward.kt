/*
 * Passes the failure value produced by the download interceptor on to the caller's reject
 * callback.
 */
package uni.UNI2588258

class PostDownloadFailForward: Function1<LimeRequestFail, Unit> {
    private var reject: (error: Any?) -> Unit
    constructor(reject: (error: Any?) -> Unit) : super() {
        this.reject = reject
    }
    override fun invoke(res: LimeRequestFail) {
        this.reject(res)
    }
}
