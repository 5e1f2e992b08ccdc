/*
 * Builds the response for a finished download and settles the caller through the shared response
 * resolve interceptors.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

internal class GenderDownloadSuccess(val genericType: Type?, val config: Any, val errMsg: String, val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>>>, val resolve: (Nothing) -> Unit, val reject: (Any) -> Unit) : (DownloadFileSuccess) -> Unit {
    override fun invoke(res: DownloadFileSuccess) {
        // The body is an empty string converted to genericType, and res.tempFilePath is passed
        // along with the status code, the request config and errMsg.
        var response = LimeResponseImpl<Any>(UTSObject.toGenericType("", genericType!!), res.statusCode, "", UTSArray(), config as LimeRequestConfig, errMsg, res.tempFilePath, "", "", "")
        interceptors.element.response.resolve(response).then(resolve, reject)
    }
}
