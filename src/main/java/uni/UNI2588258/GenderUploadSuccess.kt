/*
 * Builds the response for a finished upload and settles the caller through the shared response
 * resolve interceptors.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

internal class GenderUploadSuccess(val genericType: Type?, val config: Any, val errMsg: String, val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>>>, val resolve: (Nothing) -> Unit, val reject: (Any) -> Unit) : (UploadFileSuccess) -> Unit {
    override fun invoke(res: UploadFileSuccess) {
        // Unlike a download, the body here is the server's res.data converted to genericType, and
        // the file path argument stays empty.
        var response = LimeResponseImpl<Any>(UTSObject.toGenericType(res.data, genericType!!), res.statusCode, "", UTSArray(), config as LimeRequestConfig, errMsg, "", "", "", "")
        interceptors.element.response.resolve(response).then(resolve, reject)
    }
}
