/*
 * Handles a successful network request. A string body that looks like JSON is parsed into
 * Result<Any?>, and the data is then converted to genericTypeT. The status code, header and
 * cookies are packed into a LimeResponseImpl, which the response interceptors see before the
 * caller's promise settles.
 */
package uni.UNI2588258

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

class CommentRequestSuccessHandler: Function1<RequestSuccess<Result<Any?>>, Unit> {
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
	override fun invoke(result: RequestSuccess<Result<Any?>>) {
		var data: Any? = result.data
		val statusCode = result.statusCode
		val header = result.header
		val cookies = result.cookies
		// Only string bodies are parsed; a body that is already an object passes on unchanged, and
		// if parsing throws, the raw string is kept.
		if (UTSAndroid.`typeof`(data) == "string") {
			try {
				if (isJSON(data as String)) {
					data = JSON.parse<Result<Any?>>(data)
				}
			}
			catch (e: Throwable) {}
		}
		// genericTypeT must be non-null, or the !! throws before any interceptor runs.
		val o = UTSObject.toGenericType<Any?>(data, genericTypeT!!)
		// config must be a LimeRequestConfig or the cast throws; the file path fields are left
		// empty for a plain request.
		this.interceptors.response.resolve(LimeResponseImpl<Any?>(o, statusCode,header, cookies, this.config as LimeRequestConfig, this.errMsg, "","","","")).then(this.resolve, this.reject)
	}
}
