package uni.UNI2588258

import io.dcloud.uts.UTSPromise

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

/**
 * Runs the request interceptor on the merged config first; the response is handled in
 * UnregisterConfigHandler, and a rejected interceptor promise goes straight to reject.
 */
internal class UserModelUnregisterPost (private val request: Request, private val config: LimeRequestConfig, private val genericTypeT: Type): (((LimeRequestResponse<Result<Any>>) -> Unit), ((Any) -> Unit)) -> Unit {
  override fun invoke(resolve: (LimeRequestResponse<Result<Any>>) -> Unit, reject: (Any) -> Unit) {
    val interceptors = Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>>>()
    interceptors.element = request.interceptors
    // Per-call config is merged over the default config, so the request interceptor sees the
    // combined values.
    val config = mergeConfig(request.defaultConfig, this.config)
    (interceptors.element.request.resolve.invoke(config) as UTSPromise)
    .then(UnregisterConfigHandler(genericTypeT, interceptors as Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>, resolve, reject as (Any?) -> Unit)).`catch`(reject)
  }
}
