/*
 * Handles a successful plain request. String bodies that look like JSON are parsed, and the data
 * is converted to the caller's generic type. It is wrapped with the status, headers, cookies,
 * config and success message into a response. That response goes through the response
 * interceptors, and their outcome settles resolve or reject.
 */
package uni.UNI2588258

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSObject
import io.dcloud.uts.globalError
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

class SendSmsCodeRequestSuccessHandler(
    private val genericTypeT: Type,
    private val config: Any,
    private val errMsg: String,
    private val interceptors: Ref.ObjectRef<*>,
    private val resolve: (Any?) -> Unit,
    private val reject: (Any?) -> Unit
) : (RequestSuccess<Result<Any>>) -> Unit {
    override fun invoke(result: RequestSuccess<Result<Any>>) {
        val data = run {
            var data: Any? = result.data
            if (UTSAndroid.`typeof`(data) == "string") {
                try {
                    // Strings that fail isJSON, and bodies that are not strings, keep their
                    // original value; any throwable raised here is swallowed.
                    if (((data as String).isJSON())) {
                        val text = data
                        // Parse errors are recorded per thread instead of being thrown.
                        globalError.put(Thread.currentThread().name, null)
                        var parsed: Any? = null
                        try {
                            parsed = JSON.cacheParseGson.fromJson<Any?>(text, SendSmsCodeJsonTypeToken().type)
                        } catch (e: Exception) {
                            globalError.put(Thread.currentThread().name, e)
                        }
                        // If parsing failed, parsed is still null, so data becomes null and the
                        // exception is kept only in globalError under this thread's name.
                        data = parsed
                    }
                } catch (e: Throwable) {
                }
            }
            data
        }
        // Status, headers and cookies are copied unchanged from the network result into the
        // response.
        val statusCode = result.statusCode
        val header = result.header
        val cookies = result.cookies
        ((interceptors.element as LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<Any>>>).response.resolve)(
            LimeResponseImpl(
                UTSObject.toGenericType<Result<Any>>(data, genericTypeT),
                statusCode,
                header,
                cookies,
                config as LimeRequestConfig,
                errMsg,
                "",
                "",
                "",
                ""
            )
        ).then(
            resolve,
            reject
        )
        return
    }
}
