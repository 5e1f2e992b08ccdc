/*
 * Passes the error produced by the response interceptors to the stored reject callback, unchanged.
 */
package uni.UNI2588258

class CommentUploadFailForwarder: Function1<LimeRequestFail, Unit> {
	private var reject: (reason: Any?) -> Unit;
	constructor(reject: (reason: Any?) -> Unit) {
		this.reject = reject
	}
	override fun invoke(res: LimeRequestFail) {
		this.reject(res)
	}
}
