/*
 * Runs one request as a promise executor. It merges the request's default config with the per-call
 * config, passes the result through the request interceptors, and hands the resolved config to
 * SendSmsCodeConfigHandler.
 */
package uni.UNI2588258

import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

class SendSmsCodeInvoker(
    private val request: Request,
    private val config: LimeRequestConfig,
    private val genericTypeT: Type
) : Function2<(Any?) -> Unit, (Any?) -> Unit, Unit> {
    override fun invoke(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
        val interceptors = Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<Any>>>>()
        interceptors.element = request.interceptors as LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<Any>>>
        val c = mergeConfig(request.defaultConfig, config)
        // If the request interceptor chain rejects, the error goes straight to reject and no
        // network call starts.
        interceptors.element.request.resolve(c).then(
            SendSmsCodeConfigHandler(
                genericTypeT = genericTypeT,
                interceptors = interceptors,
                resolve = resolve,
                reject = reject
            )
        ).catch__3(reject)
        return
    }
}
