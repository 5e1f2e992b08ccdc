/*
 * Handles a finished file upload. The server's reply data is converted to genericTypeT and wrapped
 * in a LimeResponseImpl with the status code. The response interceptors then run on it, and their
 * result or error settles the caller's promise.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

class CommentUploadSuccessHandler: Function1<UploadFileSuccess, Unit> {
	private var genericTypeT: Type?;
	private var config: Any?;
	private var errMsg: String;
	private var interceptors: LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>;
	private var resolve: (value: Any?) -> Unit;
	private var reject: (reason: Any?) -> Unit;
	constructor(genericTypeT: Type?, config: Any?, errMsg: String, interceptors: LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>, resolve: (value: Any?) -> Unit, reject: (reason: Any?) -> Unit) {
		this.genericTypeT = genericTypeT
		this.config = config
		this.errMsg = errMsg
		this.interceptors = interceptors
		this.resolve = resolve
		this.reject = reject
	}
	override fun invoke(result: UploadFileSuccess) {
		val data = result.data
		val statusCode = result.statusCode
		// genericTypeT must be non-null, or the !! throws before the interceptors run.
		val o = UTSObject.toGenericType<Any?>(data, genericTypeT!!)
		// An upload result here carries no header, cookies or file path, so those fields get empty
		// values; config must be a LimeRequestConfig or the cast throws.
		this.interceptors.response.resolve(LimeResponseImpl<Any?>(o, statusCode,"", UTSArray<String>(), this.config as LimeRequestConfig, this.errMsg, "","","","")).then(this.resolve, this.reject)
	}
}
