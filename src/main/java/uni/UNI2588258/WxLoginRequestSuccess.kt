/*
 * Handles a successful request. If the body arrives as a string that isJSON accepts, Gson parses
 * it into Result<LoginResult>. Any other body is left as it is. The body is then converted to
 * genericTypeT and wrapped with the status, headers and cookies in a LimeResponseImpl. That
 * response goes through the response resolve interceptor, whose outcome reaches resolve or reject.
 */
package uni.UNI2588258

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.globalError

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

internal class WxLoginRequestSuccess (private val genericTypeT: Type?, private val config: Any, private val errMsg: String, private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>>>, private val resolve: (Any) -> Unit, private val reject: (Any) -> Unit): (RequestSuccess<Result<LoginResult>>) -> Unit {
  override fun invoke(result: RequestSuccess<Result<LoginResult>>) {
    var data: Any? = result.data
    val statusCode = result.statusCode
    val header = result.header
    val cookies = result.cookies
    // Non-string bodies skip parsing, and a string that isJSON rejects stays a raw string.
    if (UTSAndroid.`typeof`(data) == "string") {
      // This outer catch swallows any throwable from isJSON, leaving data as it was.
      try {
        if (isJSON(data as String)) {
          val text = data
          // parse errors are recorded per thread in globalError and leave the result null
          var parsed: Result<LoginResult>? = null
          // Clearing this thread's entry first means any error left afterwards comes from this
          // parse alone.
          globalError[Thread.currentThread().name] = null
          try {
            parsed = JSON.cacheParseGson.fromJson<Result<LoginResult>>(text, WxLoginRequestResultTypeToken().type)
          }
          catch (e: Exception) {
            globalError[Thread.currentThread().name] = e
          }
          data = parsed
        }
      }
      catch (e: kotlin.Throwable) {}
    }
    // A null genericTypeT throws here through !!, before any interceptor runs.
    val res = UTSObject.toGenericType<Any?>(data, genericTypeT!!)
    val responseContext = LimeResponseImpl(res, statusCode, header, cookies, config as LimeRequestConfig, errMsg, "", "", "", "")
    (interceptors.element.response.resolve.invoke(responseContext) as UTSPromise)
    .then(resolve, reject)
  }
}
