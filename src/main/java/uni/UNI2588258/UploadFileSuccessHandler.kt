/*
 * Turns a finished upload into a LimeResponseImpl and passes it through the response interceptors.
 * The interceptors are read from the shared ObjectRef at call time. Their outcome settles the
 * caller through resolve or reject.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

internal class UploadFileSuccessHandler(private val genericType: Type?, private val config: LimeRequestConfig, private val errMsg: String, private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeResponse<Any>>>, private val resolve: (value: LimeResponse<Any>) -> Unit, private val reject: (error: LimeRequestFail) -> Unit) : Function1<UploadFileSuccess, Unit> {
    override fun invoke(res: UploadFileSuccess) {
        __f__@ run {
            val data = res.data
            val statusCode = res.statusCode
            // The server's reply in res.data is converted to genericType, which must be non-null
            // or the !! throws. File paths stay empty for uploads.
            var response = LimeResponseImpl<Any>(data = UTSObject.toGenericType<Any>(data, genericType!!), statusCode = statusCode, header = "", cookies = UTSArray<String>(), config = config, errMsg = errMsg, tempFilePath = "", filePath = "", rawData = "", errSystem = "")
            // A fulfilled result goes to resolve and a rejected one goes to reject.
            interceptors.element.response.resolve(response).then(resolve, reject)
        }
    }
}
