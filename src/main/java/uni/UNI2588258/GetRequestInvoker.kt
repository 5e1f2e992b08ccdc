/*
 * Runs one request as a promise executor. It merges the request's default config with the per-call
 * config, passes the merged config through the request interceptors, and then starts the call
 * through GetRequestConfigHandler.
 */
package uni.UNI2588258

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

internal class GetRequestInvoker(
    private val request: Request,
    private val config: LimeRequestConfig,
    private val genericTypeT: Type
) : (
    (res: Any?) -> Unit,
    (res: Any?) -> Unit
) -> Unit {
    override fun invoke(resolve: (res: Any?) -> Unit, reject: (res: Any?) -> Unit) {
        val interceptors = Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>();
        interceptors.element = request.interceptors as LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>;
        val requestConfig = mergeConfig(request.defaultConfig, config);
        // A rejection from the request interceptor chain goes straight to reject, so no network
        // call is started.
        interceptors.element.request.resolve(requestConfig).then(
            GetRequestConfigHandler(
                genericTypeT,
                interceptors,
                resolve,
                reject
            )
        ).`catch`(reject)
    }
}
