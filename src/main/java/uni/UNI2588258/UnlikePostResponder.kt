/*
 * Success callback for the request interceptor chain: it passes the config produced by the
 * interceptors to a new UnregisterConfigHandler, which sends the request and settles the caller's
 * promise.
 */
package uni.UNI2588258

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

internal class UnlikePostResponder(
  private val genericTypeT: Type,
  private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
  private val resolve: (res: LimeRequestResponse<Result<Any>>) -> Unit,
  private val reject: (reason: Any?) -> Unit
) : (Any) -> Unit {
  override fun invoke(config: Any) {
    UnregisterConfigHandler(this.genericTypeT, this.interceptors, this.resolve, this.reject).invoke(config)
  }
}
