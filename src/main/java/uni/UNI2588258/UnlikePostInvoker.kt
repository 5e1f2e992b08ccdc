/*
 * Starts one request as a promise executor. It merges the client's default config with the
 * per-call config, runs the request interceptors on that merged config, and hands their output to
 * UnlikePostResponder. A rejection from the request interceptor chain goes straight to reject, so
 * no network call is made.
 */
package uni.UNI2588258

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

internal class UnlikePostInvoker(
  private val request: Request,
  private val config: LimeRequestConfig,
  private val genericTypeT: Type
) : ((res: LimeRequestResponse<Result<Any>>) -> Unit, (reason: Any?) -> Unit) -> Unit {
  override fun invoke(
    resolve: (res: LimeRequestResponse<Result<Any>>) -> Unit,
    reject: (reason: Any?) -> Unit
  ) {
    // The interceptors sit in a shared reference, so every later handler reads the same instance
    // when it fires.
    val interceptors = Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>()
    interceptors.element = this.request.interceptors as LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>
    val mergedConfig: LimeRequestConfig = mergeConfig(this.request.defaultConfig, this.config)
    interceptors.element.request.resolve(mergedConfig).then<Any?, Any?>(UnlikePostResponder(this.genericTypeT, interceptors, resolve, reject)).catch<Any?>(reject)
  }
}
