/*
 * Turns a successful ordinary request into a LimeResponseImpl and passes it to the response
 * interceptors. A string body that passes isJSON is parsed with Gson into Result<UserInfo>. Any
 * other body, or a string that fails the check, stays as received. The data is then converted to
 * genericType, and the interceptor outcome settles the caller's promise through resolve or reject.
 */
package uni.UNI2588258

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.globalError

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

class RequestSuccessHandler(
  private val genericType: Type?,
  private val config: Any?,
  private val errMsg: String,
  private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
  private val resolve: (value: LimeRequestResponse<Result<UserInfo>>) -> Unit,
  private val reject: (reason: Any?) -> Unit,
) : (RequestSuccess<Result<UserInfo>>) -> Unit {
  override fun invoke(result: RequestSuccess<Result<UserInfo>>) {
    var data: Any? = result.data
    val statusCode = result.statusCode
    val header: Any = result.header
    val cookies: UTSArray<String> = result.cookies
    // Only string bodies are considered for parsing, since non-string data goes straight to
    // conversion.
    if ("${UTSAndroid.`typeof`(data)}" == "string") {
      // A Throwable from the check or the parse is swallowed by the outer catch, and data then
      // keeps the raw string.
      try {
        if (isJSON(data as String)) {
          val text = data
          // JSON text is parsed into the expected result type; parse errors are recorded per thread
          data = if ("String" == "Result") {
            text as Result<UserInfo>
          } else {
            var parsed: Any? = null
            // This thread's error slot is cleared first so that a failure from an earlier parse is
            // not read as this one. On a Gson exception the error is stored, parsed stays null,
            // and data becomes null.
            globalError[Thread.currentThread().name] = null
            try {
              parsed = JSON.getCacheParseGson().fromJson<Any?>(text, ParseResultUserInfoToken().type)
            } catch ( e: Exception) {
              globalError[Thread.currentThread().name] = e
            }
            parsed
          }
        }
      }
       catch (e: Throwable) {
      }
    }
    // genericType must be set here, because the !! throws on null.
    val value: Any? = UTSObject.toGenericType(data, genericType!!)
    (interceptors.element.response.resolve(LimeResponseImpl(value, statusCode, header, cookies, config as LimeRequestConfig, errMsg, "", "", "", ""))).then(resolve, reject)
  }
}
