/*
 * Handles a failed network request. It records where the request went in a LimeRequestSource: the
 * merged URL, the base URL, the relative URL and the HTTP method. That source is attached to a
 * LimeRequestFail, which the response interceptors see before the caller's promise is rejected.
 */
package uni.UNI2588258

import uts.sdk.modules.DCloudUniNetwork.RequestFail

class CommentRequestFailHandler: Function1<RequestFail, Unit> {
	private var mergedUrl: String;
	private var baseURL: String;
	private var url: String;
	private var config: Any?;
	private var interceptors: LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>;
	private var reject: (reason: Any?) -> Unit;
	constructor(mergedUrl: String, baseURL: String, url: String, config: Any?, interceptors: LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>, reject: (reason: Any?) -> Unit) {
		this.mergedUrl = mergedUrl
		this.baseURL = baseURL
		this.url = url
		this.config = config
		this.interceptors = interceptors
		this.reject = reject
	}
	override fun invoke(error: RequestFail) {
		// The method comes from config, which must be a LimeRequestConfig or the cast throws.
		val source: LimeRequestSource = LimeRequestSource(this.mergedUrl, this.baseURL, this.url, (this.config as LimeRequestConfig).method)
		val pkgError: LimeRequestFail = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg, source)
		// Both branches of the interceptor promise call reject, so this path never resolves.
		this.interceptors.response.reject(pkgError).then(CommentRequestFailForwarder(this.reject), this.reject)
	}
}
