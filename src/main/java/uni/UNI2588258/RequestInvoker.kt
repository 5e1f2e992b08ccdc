/*
 * Starts one request by merging the instance's default config with the per-call config and running
 * the result through the request resolve interceptor. The value that promise resolves to goes to
 * RequestConfigHandler, which starts the transfer, and catch__3 routes a rejection from that chain
 * to reject.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSPromise
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

/**
 * request 函数的核心实现：启动整个请求流水线。
 * 读取 defaultConfig，合并 config，执行 request 拦截器，
 * 拦截器解析后交给 RequestConfigHandler 真正发起网络请求。
 */
class RequestInvoker(val request: Request, val config: LimeRequestConfig, val genericType: Type) : (Function1<LimeRequestResponse<Result<IndexData>>, Unit>, Function1<Any?, Unit>) -> Unit {
    /**
     * Receives the outer promise's resolve and reject; each call creates a new Ref box holding the
     * interceptors currently set on request.
     */
    override fun invoke(resolve: Function1<LimeRequestResponse<Result<IndexData>>, Unit>, reject: Function1<Any?, Unit>) {
        // This single box is shared by every handler the request creates, so all callbacks read
        // the same interceptor instance.
        val interceptors = Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>();
        interceptors.element = request.interceptors as LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>
        val config = mergeConfig(request.defaultConfig, this.config);  // 请求参数在请求拦截器中获取的是合并后的 config
        (interceptors.element.request.resolve.invoke(config) as UTSPromise<Any?>).then(RequestConfigHandler(genericType, interceptors, resolve, reject)).catch__3(reject)
    }
}
