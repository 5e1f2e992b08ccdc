/*
 * Acts as a (resolve, reject) executor that starts one request. It merges the request's default
 * config with this call's config, passes the merged config to the request interceptor, and hands
 * the interceptor's output to ExchangePhoneSend, which does the transfer. A failure in the
 * interceptor goes straight to reject.
 */
package uni.UNI2588258

import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

internal class ExchangePhonePost (
    private val request: Request,
    private val config: LimeRequestConfig,
    private val genericTypeT: Type?
) : ((data: LimeRequestResponse<Result<Any>>) -> Unit, (error: Any?) -> Unit) -> Unit {
    override fun invoke(resolve: (data: LimeRequestResponse<Result<Any>>) -> Unit, reject: (error: Any?) -> Unit) {
        // The interceptors sit in a Ref holder so that the send step and every success or fail
        // callback read the same shared object.
        var interceptors = Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<Any>>>>()
        interceptors.element = request.interceptors as LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<Any>>>
        var mergedConfig = mergeConfig(request.defaultConfig, config)
        // ExchangePhoneSend runs only after the request interceptor resolves, so the transfer
        // always uses the config the interceptor returns.
        interceptors.element.request.resolve.invoke(mergedConfig).then(ExchangePhoneSend(genericTypeT, interceptors, resolve, reject)).`catch`(reject)
    }
}
