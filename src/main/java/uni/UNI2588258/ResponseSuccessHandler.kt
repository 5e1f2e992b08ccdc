/*
 * Turns a successful plain request into a typed response. A string body that isJSON accepts is
 * parsed as Result<IndexData>, and the data is then converted to genericType. The response keeps
 * the server's header and cookies and passes through the response resolve interceptor before it
 * reaches resolve, while an interceptor rejection goes to reject.
 */
package uni.UNI2588258

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

class ResponseSuccessHandler(val genericType: Type, val config: Any?, val errMsg: String, val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>, val resolve: (res: LimeRequestResponse<Result<IndexData>>) -> Unit, val reject: (err: Any?) -> Unit) : (RequestSuccess<Result<IndexData>>) -> Unit {
    override fun invoke(result: RequestSuccess<Result<IndexData>>) {
        var data: Any? = result.data
        val statusCode = result.statusCode
        val header = result.header
        val cookies = result.cookies
        // Only string bodies are parsed: for example, "{\"code\":0}" becomes an object, while a
        // string that isJSON rejects, or one that fails to parse, stays the raw string because the
        // catch is empty.
        if (UTSAndroid.`typeof`(data) == "string") {
            try {
                if (isJSON(data as String)) {
                    data = JSON.parse<Result<IndexData>>(data)
                }
            }
            // 解析失败时保留原始数据
            catch (e: Throwable) {}
        }
        // Unlike file transfers, this response carries the real header and cookies from the
        // server.
        val response = LimeResponseImpl(UTSObject.toGenericType<Any?>(data, genericType), statusCode, header, cookies, config as LimeRequestConfig, errMsg, "", "", "", "")
        (interceptors.element.response.resolve.invoke(response) as UTSPromise<LimeRequestResponse<Result<IndexData>>>).then(resolve, reject)
    }
}
