/*
 * Turns a successful plain request into a LimeResponseImpl and runs it through the response
 * interceptors before settling the caller's promise. When the body is a string that isJSON
 * accepts, Gson parses it into Result<Any>. A Gson failure is recorded in globalError under the
 * current thread's name and leaves data null. Other bodies pass on unchanged. The body is then
 * converted to genericTypeT, and the status code, header and cookies are copied from the platform
 * result.
 */
package uni.UNI2588258

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSObject
import io.dcloud.uts.globalError

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

internal class UnregisterRequestSuccessHandler(
  private val genericTypeT: Type,
  private val config: Any,
  private val errMsg: String,
  private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
  private val resolve: (res: LimeRequestResponse<Result<Any>>) -> Unit,
  private val reject: (reason: Any?) -> Unit
) : (RequestSuccess<Result<Any>>) -> Unit {
  override fun invoke(result: RequestSuccess<Result<Any>>) {
    var data: Any? = result.data
    val statusCode = result.statusCode
    val header = result.header
    val cookies = result.cookies
    // A string body that holds JSON is parsed into the result type first
    if (UTSAndroid.`typeof`(data) == "string") {
      try {
        if (isJSON(data as String)) {
          val json = data
          if ("String" == "Result") {
            data = json as Result<Any>
          } else {
            // The slot for this thread is cleared first, so a stale entry from an earlier parse on
            // the same thread is not mistaken for this one.
            globalError[Thread.currentThread().name] = null
            var parsed: Any? = null
            try {
              parsed = JSON.getCacheParseGson().fromJson(json, RequestSuccessResultToken().type)
            } catch (e: Exception) {
              globalError[Thread.currentThread().name] = e
            }
            data = parsed
          }
        }
      } catch (e: Throwable) {
      }
    }
    val outData = UTSObject.toGenericType<Any?>(data, this.genericTypeT)
    this.interceptors.element.response.resolve(
      LimeResponseImpl(
        data = outData,
        statusCode = statusCode,
        header = header,
        cookies = cookies,
        config = this.config as LimeRequestConfig,
        errMsg = this.errMsg,
        tempFilePath = "",
        filePath = "",
        errSystem = "",
        rawData = ""
      )
    ).then<Any?, Any?>(this.resolve, this.reject)
  }
}
