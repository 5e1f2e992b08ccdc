/*
 * Turns a failed file upload into a LimeRequestFail, lets the response interceptors act on it, and
 * rejects the caller's promise with the error they produce.
 */
package uni.UNI2588258

import uts.sdk.modules.DCloudUniNetwork.UploadFileFail

class CommentUploadFailHandler: Function1<UploadFileFail, Unit> {
	private var interceptors: LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>;
	private var reject: (reason: Any?) -> Unit;
	constructor(interceptors: LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>, reject: (reason: Any?) -> Unit) {
		this.interceptors = interceptors
		this.reject = reject
	}
	override fun invoke(error: UploadFileFail) {
		// Both branches of the interceptor promise end in reject, so a failed upload never
		// resolves.
		this.interceptors.response.reject(LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg)).then(CommentUploadFailForwarder(this.reject), this.reject)
	}
}
