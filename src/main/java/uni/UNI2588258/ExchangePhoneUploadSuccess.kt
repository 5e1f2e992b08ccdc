/*
 * Builds a LimeResponseImpl from a finished upload and passes it through the response interceptors
 * before resolve or reject. The server's reply body becomes data after conversion to genericTypeT.
 * Header, file paths, raw data and system error are empty strings, and cookies is an empty array.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

class ExchangePhoneUploadSuccess (private val genericTypeT: Type, private val config: Any, private val errMsg: String, private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<Any>>>>, private val resolve: (res: LimeRequestResponse<Result<Any>>) -> Unit, private val reject: (error: LimeRequestFail) -> Unit): (UploadFileSuccess) -> Unit {
    override fun invoke(res: UploadFileSuccess) {
        val dataData = res.data
        val dataStatusCode = res.statusCode
        // config arrives as Any and is cast to LimeRequestConfig, so any other type throws
        // ClassCastException.
        val response = LimeResponseImpl<Result<Any>>(data = UTSObject.toGenericType<Result<Any>>(dataData, genericTypeT),
             statusCode = dataStatusCode, header = "", cookies = UTSArray(), config = (config as LimeRequestConfig), errMsg = errMsg, tempFilePath = "", filePath = "", rawData = "", errSystem = "")
        interceptors.element.response.resolve(response)
            .then(resolve, reject)
    }
}
