/*
 * Turns a failed file download into a LimeRequestFail and passes it through the response
 * interceptors' reject step. It then rejects the caller's promise whichever way that step settles.
 */
package uni.UNI2588258

import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail

open class DownloadFailHandler : (DownloadFileFail) -> Unit {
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
	override operator fun invoke(res: DownloadFileFail) {
		(this.interceptors.element as LimeInterceptors<Any?, Any?>).response.reject(LimeRequestFail(res.errCode, "lime-request", res.data, res.cause, res.errMsg)).then((fun(fail: LimeRequestFail) { this.reject(fail) }) as (value: Any?) -> Any?, this.reject);
	}
}
