/*
 * Turns a failed file download into a LimeRequestFail, lets the response interceptors act on it,
 * and rejects the caller's promise with whatever error comes out.
 */
package uni.UNI2588258

import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail

class CommentDownloadFailHandler: Function1<DownloadFileFail, Unit> {
	private var interceptors: LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>;
	private var reject: (reason: Any?) -> Unit;
	constructor(interceptors: LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>, reject: (reason: Any?) -> Unit) {
		this.interceptors = interceptors
		this.reject = reject
	}
	override fun invoke(error: DownloadFileFail) {
		// Both branches of the interceptor promise end in reject, so a failed download never
		// resolves the caller's promise.
		this.interceptors.response.reject(LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg)).then(CommentDownloadFailForwarder(this.reject), this.reject)
	}
}
