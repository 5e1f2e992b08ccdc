/*
 * Restarts paging by calling refresh with page set to 1; the returned promise is neither awaited
 * nor handled.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO

open class OnRefreshFn : () -> Unit {
	private var refresh: (params: UTSJSONObject) -> UTSPromise<Unit>;
	constructor(refresh: (params: UTSJSONObject) -> UTSPromise<Unit>) {
		this.refresh = refresh;
	}
	override operator fun invoke() {
		this.refresh(_uO("page" to 1));
	}
}
