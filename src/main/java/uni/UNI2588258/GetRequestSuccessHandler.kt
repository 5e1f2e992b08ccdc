/*
 * Turns a successful plain request into a LimeResponseImpl and runs it through the response
 * interceptor's resolve step. A JSON string body is parsed first. The outcome of that step settles
 * the caller's promise. Status code, header and cookies are copied from the platform result, while
 * the file paths, rawData and errSystem stay empty.
 */
package uni.UNI2588258

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

class GetRequestSuccessHandler(private val genericType: Type?, private val config: Any?, private val errMsg: String, private val interceptors: Ref.ObjectRef<*>, private val resolve: (value: Any?) -> Unit, private val reject: (reason: Any?) -> Unit) :
    (RequestSuccess<Any?>) -> Unit {
    override fun invoke(result: RequestSuccess<Any?>) {
        var data = result.data
        val statusCode = result.statusCode
        val header = result.header
        val cookies = result.cookies


        // Only string bodies are examined. A string that isJSON accepts is replaced by its parsed
        // value; any other string is kept as it is.
        if (UTSAndroid.`typeof`(data) == "string") { // 检测是否是json字符串
            try {
                if (isJSON(data as String)) {
                    data = JSON.parse<Any?>(data)
                }
            } catch (__error: Throwable) {
            }
        }

        // genericType must not be null; the !! throws NullPointerException inside the callback
        // otherwise.
        val response = LimeResponseImpl(
            data = UTSObject.toGenericType<Any?>(data, genericType!!),
            statusCode = statusCode,
            header = header,
            cookies = cookies,
            config = config as LimeRequestConfig,
            errMsg = errMsg,
            tempFilePath = "",
            filePath = "",
            rawData = "",
            errSystem = ""
        )
        @Suppress("UNCHECKED_CAST")
        ((interceptors.element as LimeInterceptors<Any?, Any?>).response.resolve(response) as UTSPromise<Any?>).then(resolve, reject)
    }
}
