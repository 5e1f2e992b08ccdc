/*
 * Turns a successful upload into a LimeResponseImpl, converting the response body string with
 * genericTypeT, and passes it to the response resolve interceptor. The promise that the
 * interceptor returns settles the caller's promise via resolve or reject.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

// Parses the upload response body into a response and runs it through the response interceptors
class GenPagesLoginLoginSendSmsCodeUploadSuccess(private val genericTypeT: Type?, private val config: Any?, private val errMsg: String, private val interceptors: Ref.ObjectRef<*>, private val resolve: (res: Any) -> Any?, private val reject: (res: Any) -> Any?) : Function1<UploadFileSuccess, Unit> {
    override fun invoke(res: UploadFileSuccess) {
        val data: String = res.data
        val statusCode: Number = res.statusCode
        // This throws before any interceptor runs if genericTypeT is null or config is not a
        // LimeRequestConfig. Every remaining string field stays empty.
        val response: Any? = LimeResponseImpl(UTSObject.toGenericType<Any>(data, genericTypeT!!), statusCode, (""), UTSArray<Any>(), config as LimeRequestConfig, errMsg, (""), (""), (""), (""))
        ((interceptors.element as LimeInterceptors<Any?, Any?>).response.resolve.invoke(response) as UTSPromise<Any>).then(resolve, reject)
    }
}
