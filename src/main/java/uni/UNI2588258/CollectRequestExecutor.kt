/*
 * Acts as a promise executor: it merges the request's default config with the per-call config and
 * sends the result through the request interceptor chain before CollectRequestHandler takes over.
 */
package uni.UNI2588258

import java.lang.reflect.Type

class CollectRequestExecutor(private val request: Request, private val config: LimeRequestConfig, private val genericTypeT: Type?): Function2<(value: LimeRequestResponse<Result<Any?>>) -> Unit, (reason: Any?) -> Unit, Unit> {
	override fun invoke(resolve: (value: LimeRequestResponse<Result<Any?>>) -> Unit, reject: (reason: Any?) -> Unit) {
		val interceptors = request.interceptors as LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>;
		val mergedConfig = mergeConfig(request.defaultConfig, config);
		// genericTypeT must be non-null here, or the !! throws before any interceptor runs; errors
		// from the chain go to reject.
		interceptors.request.resolve(mergedConfig)
			.then(CollectRequestHandler(genericTypeT!!, interceptors, resolve, reject))
			.catch(reject);
	}
}
