/*
 * Turns a failed upload into a LimeRequestFail and runs it through the response interceptors'
 * reject step. It then rejects the caller's promise whether that step resolves or rejects.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail

open class UploadFailHandler : (UploadFileFail) -> Unit {
	private var interceptors: Ref.ObjectRef<*>;
	private var reject: (reason: Any?) -> Any?;
	constructor(interceptors: Ref.ObjectRef<*>, reject: (reason: Any?) -> Any?) {
		this.interceptors = interceptors;
		this.reject = reject;
	}
	/**
	 * The interceptors box is read on each call, so a later reassignment of its element is seen
	 * here.
	 */
	override operator fun invoke(res: UploadFileFail) {
		(this.interceptors.element as LimeInterceptors<Any?, Any?>).response.reject(LimeRequestFail(res.errCode, "lime-request", res.data, res.cause, res.errMsg)).then((fun(fail: LimeRequestFail) { this.reject(fail) }) as (value: Any?) -> Any?, this.reject);
	}
}
