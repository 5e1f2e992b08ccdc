/*
 * Wraps a successful file download in a LimeResponseImpl that carries the status code, the request
 * config, the stored message and the temporary file path. It hands that response to the response
 * interceptors' resolve step and forwards the outcome to the stored resolve or reject.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

open class DownloadSuccessHandler : (DownloadFileSuccess) -> Unit {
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
	override operator fun invoke(res: DownloadFileSuccess) {
		(this.interceptors.element as LimeInterceptors<Any?, Any?>).response.resolve(LimeResponseImpl<Any?>(UTSObject.toGenericType("", this.genericTypeT!!), res.statusCode, "", UTSArray<Any>(), this.config as LimeRequestConfig, this.errMsg, res.tempFilePath, "", "", "")).then(this.resolve, this.reject);
	}
}
