/*
 * Turns a finished download into a LimeResponseImpl and hands it to the response interceptors. The
 * interceptors are read from the shared ObjectRef when the callback fires, not when the handler is
 * built. Their outcome settles the caller through resolve or reject.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

internal class DownloadFileSuccessHandler(private val genericType: Type?, private val config: LimeRequestConfig, private val errMsg: String, private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeResponse<Any>>>, private val resolve: (value: LimeResponse<Any>) -> Unit, private val reject: (error: LimeRequestFail) -> Unit) : Function1<DownloadFileSuccess, Unit> {
    override fun invoke(res: DownloadFileSuccess) {
        __f__@ run {
            val tempFilePath = res.tempFilePath
            val statusCode = res.statusCode
            // No body is read, so data is the empty string converted to genericType, which must be
            // non-null or the !! throws. The downloaded file is reported through tempFilePath.
            var response = LimeResponseImpl<Any>(data = UTSObject.toGenericType<Any>("", genericType!!), statusCode = statusCode, header = "", cookies = UTSArray<String>(), config = config, errMsg = errMsg, tempFilePath = tempFilePath, filePath = "", rawData = "", errSystem = "")
            // A fulfilled interceptor result goes to resolve and a rejected one goes to reject.
            interceptors.element.response.resolve(response).then(resolve, reject)
        }
    }
}
