/*
 * Download success callback that builds a LimeResponseImpl from the status code, temp file path,
 * captured config and message. It runs the response through the interceptor's resolve and forwards
 * the outcome to resolve or reject.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

internal class RequestTraceSuccessListener(private val genericTypeT: Type?, private val config: Any, private val errMsg: String, private val interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>, private val resolve: (result: Any?) -> Unit, private val reject: (error: Any?) -> Unit) : Function1<DownloadFileSuccess, Unit> {
    override fun invoke(res: DownloadFileSuccess) {
        val tempFilePath = res.tempFilePath
        val statusCode = res.statusCode
        // Throws if genericTypeT is null, and the cast below throws unless config is a
        // LimeRequestConfig.
        val data = UTSObject.toGenericType<Any?>("", genericTypeT!!)
        (interceptors.element.response.resolve(LimeResponseImpl(data, statusCode, "", UTSArray<String>(), config as LimeRequestConfig, errMsg, tempFilePath, "", "", ""))).then(resolve, reject)
    }
}
