/*
 * Wraps a successful upload in a LimeResponseImpl whose data is res.data converted to
 * genericTypeT, along with the status code, request config and stored message. It runs that
 * response through the response interceptors' resolve step and forwards the outcome to the stored
 * resolve or reject.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

open class UploadSuccessHandler : (UploadFileSuccess) -> Unit {
	private var genericTypeT: Type?;
	private var config: Any?;
	private var errMsg: String;
	private var interceptors: Ref.ObjectRef<*>;
	private var resolve: (value: Any?) -> Any?;
	private var reject: (reason: Any?) -> Any?;
	constructor(genericTypeT: Type?, config: Any?, errMsg: String, interceptors: Ref.ObjectRef<*>, resolve: (value: Any?) -> Any?, reject: (reason: Any?) -> Any?) {
		this.genericTypeT = genericTypeT;
		this.config = config;
		this.errMsg = errMsg;
		this.interceptors = interceptors;
		this.resolve = resolve;
		this.reject = reject;
	}
	/**
	 * genericTypeT must be non-null and config must be a LimeRequestConfig; otherwise the !! or
	 * the cast throws before any interceptor runs.
	 */
	override operator fun invoke(res: UploadFileSuccess) {
		(this.interceptors.element as LimeInterceptors<Any?, Any?>).response.resolve(LimeResponseImpl<Any?>(UTSObject.toGenericType(res.data, this.genericTypeT!!), res.statusCode, "", UTSArray<Any>(), this.config as LimeRequestConfig, this.errMsg, "", "", "", "")).then(this.resolve, this.reject);
	}
}
