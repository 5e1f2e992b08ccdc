/*
 * Wraps a finished file download in a LimeResponseImpl, runs it through the response interceptors,
 * and settles the caller's promise with their outcome. The download's temp file path travels in
 * the response, while the header and cookies are left empty.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

class CommentDownloadSuccessHandler: Function1<DownloadFileSuccess, Unit> {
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
	override fun invoke(result: DownloadFileSuccess) {
		val tempFilePath = result.tempFilePath
		val statusCode = result.statusCode
		// genericTypeT must be set, or the !! throws before the response interceptors are reached.
		val o = UTSObject.toGenericType<Any?>("", genericTypeT!!)
		// config is cast to LimeRequestConfig, so a null or a value of another type throws here,
		// not in the interceptors.
		this.interceptors.response.resolve(LimeResponseImpl<Any?>(o, statusCode,"", UTSArray<String>(), this.config as LimeRequestConfig, this.errMsg,tempFilePath,"","","")).then(this.resolve, this.reject)
	}
}
