/*
 * Turns a successful download into a LimeResponseImpl and passes it to the response resolve
 * interceptor. The promise that the interceptor returns then settles the caller's promise through
 * resolve or reject.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

// Wraps a finished download into a response and runs it through the response interceptors
class GenPagesLoginLoginSendSmsCodeDownloadSuccess(private val genericTypeT: Type?, private val config: Any?, private val errMsg: String, private val interceptors: Ref.ObjectRef<*>, private val resolve: (res: Any) -> Any?, private val reject: (res: Any) -> Any?) : Function1<DownloadFileSuccess, Unit> {
    override fun invoke(res: DownloadFileSuccess) {
        val tempFilePath: String = res.tempFilePath
        val statusCode: Number = res.statusCode
        // The data is converted from an empty string, and tempFilePath fills its own field. This
        // throws before any interceptor runs if genericTypeT is null or config is not a
        // LimeRequestConfig.
        val response: Any? = LimeResponseImpl(UTSObject.toGenericType<Any>("", genericTypeT!!), statusCode, (""), UTSArray<Any>(), config as LimeRequestConfig, errMsg, tempFilePath, (""), (""), (""))
        ((interceptors.element as LimeInterceptors<Any?, Any?>).response.resolve.invoke(response) as UTSPromise<Any>).then(resolve, reject)
    }
}
