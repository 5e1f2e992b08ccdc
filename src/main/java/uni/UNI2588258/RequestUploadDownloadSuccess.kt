/*
 * Handles a finished download as a reusable callable, doing the same work as the inline download
 * success lambda in RequestExecutor: it builds a response and passes it through the response
 * interceptor.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

/**
 * config is typed Any but cast to LimeRequestConfig when invoked, so any other value fails at that
 * point.
 */
class RequestUploadDownloadSuccess(private val genericType: Type?, private val config: Any, private val errMsg: String, private val interceptors: LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>>, private val resolve: (Any?) -> Unit, private val reject: (Any?) -> Unit) : (DownloadFileSuccess) -> Unit {
    override fun invoke(result: DownloadFileSuccess) {
        val tempFilePath = result.tempFilePath
        val statusCode = result.statusCode
        // There is no body to convert, so an empty string is converted instead; genericType must
        // be non-null.
        val _data: Any? = UTSObject.toGenericType("", genericType!!)
        val response = LimeResponseImpl(_data, statusCode, "", UTSArray<Any>(), config as LimeRequestConfig, errMsg, tempFilePath, "", "", "")
        interceptors.response.resolve.invoke(response).then(resolve, reject)
    }
}
