/*
 * Acts as a promise executor for a Result<UserInfo> request. The request's default config is
 * merged with the call's config and run through the request interceptors, then handed to
 * ConfigDispatcher. A rejection anywhere in that chain reaches reject.
 */
package uni.UNI2588258

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

class UserInfoPostHandler(
  private val request: Request,
  private val config: LimeRequestConfig,
  private val genericType: Type?,
) : ((value: LimeRequestResponse<Result<UserInfo>>) -> Unit, (reason: Any?) -> Unit) -> Unit {
  override fun invoke(resolve: (value: LimeRequestResponse<Result<UserInfo>>) -> Unit, reject: (reason: Any?) -> Unit) {
    // A Ref holds the interceptors so the dispatcher and every handler share one reference.
    val interceptors = Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>()
    interceptors.element = request.interceptors as LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>
    (interceptors.element.request.resolve(mergeConfig(request.defaultConfig, config))).then(ConfigDispatcher(genericType, interceptors, resolve, reject)).catch__3(reject)
  }
}
