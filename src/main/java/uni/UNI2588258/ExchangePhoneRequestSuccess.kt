/*
 * Handles a successful plain request. A string body that isJSON accepts is parsed by Gson into
 * Result<Any>, and other bodies are kept as they are. The data is then converted to the caller's
 * generic type. It is wrapped with status, headers, cookies, config and message into a
 * LimeResponseImpl, which goes through the response resolve interceptor, whose result reaches
 * resolve or reject.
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

internal class ExchangePhoneRequestSuccess (
    private val genericTypeT: Type?,
    private val config: Any,
    private val errMsg: String,
    private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<Any>>>>,
    private val resolve: (data: LimeRequestResponse<Result<Any>>) -> Unit,
    private val reject: (error: LimeRequestFail) -> Unit
) : (RequestSuccess<Result<Any>>) -> Unit {
    override fun invoke(result: RequestSuccess<Result<Any>>) {
        var data: Any? = result.data
        var statusCode: Number? = result.statusCode
        var header: Any? = result.header
        var cookies: UTSArray<String> = result.cookies


        if (UTSAndroid.`typeof`(data) == "string") {
        // 解析 JSON 数据
        try {
         if (isJSON(data as String)) {
             if ("String" == "Result") {
                  data = data as Result<*>
             } else {
                  // The error slot for this thread's name is cleared first, so a stale error from
                  // an earlier parse is not left behind.
                  globalError[Thread.currentThread().name] = null
                  var parsed: Any? = null
                  try {
                      parsed = JSON.getCacheParseGson().fromJson<Any?>(data, ExchangePhoneRequestSuccessType().getType())
                  } catch (e: Exception) {
                      // A Gson failure is stored per thread name instead of being thrown, which
                      // leaves parsed as null.
                      globalError[Thread.currentThread().name] = e
                  }
                  // If the parse failed, data becomes null rather than staying the original
                  // string.
                  data = parsed
             }
          
             }
        } catch(e: Throwable) {
              // 解析失败，保留原始字符串
             }
        }
       
        // genericTypeT must be non-null here, or the !! throws before any interceptor runs.
        var typedData = UTSObject.toGenericType<Result<Any>>(data, genericTypeT!!)
        // The four trailing empty strings fill fields that a plain request does not use, such as
        // the temp file path.
        interceptors.element.response.resolve.invoke(LimeResponseImpl(typedData, statusCode, header, cookies, config as LimeRequestConfig, errMsg, "", "", "", "")).then(resolve, reject)
    }
}
