/*
 * Serves as a promise executor for one request. It merges the request's default config with this
 * call's config and runs the result through the request interceptors. It then dispatches the
 * interceptors' output with RequestDispatcher. A rejection in that chain goes to reject.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.Ref
import java.lang.reflect.Type

class RequestPoster(
    private val request: Request,
    private val config: LimeRequestConfig,
    private val genericTypeT: Type?
) : ((LimeRequestResponse<Result<ListData>>) -> Unit, (Any?) -> Unit) -> Unit {
    override fun invoke(resolve: (LimeRequestResponse<Result<ListData>>) -> Unit, reject: (Any?) -> Unit) {
        val interceptors = Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<ListData>>>>()
// The ObjectRef box lets every downstream handler share this one interceptor object.
interceptors.element = request.interceptors as LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<ListData>>>
        val mergedConfig = mergeConfig(request.defaultConfig, config)
        (interceptors.element.request.resolve(mergedConfig) as UTSPromise<Any>).then(RequestDispatcher(genericTypeT, interceptors, resolve, reject)).`catch`(reject)
    }
}
