/*
 * Builds a LimeResponseImpl from a finished download and passes it through the response
 * interceptors, then on to resolve or reject. Only the temporary file path and the status code
 * come from the download. Header, file path, raw data and system error are empty strings, and
 * cookies is an empty array.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

class ExchangePhoneDownloadSuccess (private val genericTypeT: Type, private val config: Any, private val errMsg: String, private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<Any>>>>, private val resolve: (res: LimeRequestResponse<Result<Any>>) -> Unit, private val reject: (error: LimeRequestFail) -> Unit): (DownloadFileSuccess) -> Unit {
    override fun invoke(res: DownloadFileSuccess) {
        val dataTempFilePath = res.tempFilePath
        val dataStatusCode = res.statusCode
        // data is an empty string converted to genericTypeT, not the file contents. The downloaded
        // file is reached through tempFilePath.
        val response = LimeResponseImpl<Result<Any>>(data = UTSObject.toGenericType<Result<Any>>(
            "" , genericTypeT),
             statusCode = dataStatusCode, header = "", cookies = UTSArray(), config = (config as LimeRequestConfig), errMsg = errMsg, tempFilePath = dataTempFilePath, filePath = "", rawData = "", errSystem = "")
        interceptors.element.response.resolve(response)
            .then(resolve, reject)
    }
}
