/*
 * Turns a finished upload into a LimeResponseImpl and lets the response interceptors settle the
 * caller's promise with it.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

internal class HeadUploadSuccessHandler(
    private val genericTypeT: Type,
    private val config: Any?,
    private val errMsg: String,
    private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
    private val resolve: (res: Any?) -> Unit,
    private val reject: (res: Any?) -> Unit
) : (UploadFileSuccess) -> Unit {
    override fun invoke(result: UploadFileSuccess) {
        val dataObj = result.data;
        val statusCode: Number = result.statusCode;
        // Only the body and statusCode come from the upload result, and the body is converted to
        // genericTypeT. header and the paths are empty strings and cookies is an empty array. A
        // config that is not a LimeRequestConfig makes the cast throw.
        val response = LimeResponseImpl<Any?>(
            UTSObject.toGenericType(
                dataObj,
                genericTypeT
            ),
            statusCode = statusCode,
            header = "",
            cookies = UTSArray<Any?>(),
            config = config as LimeRequestConfig,
            errMsg = errMsg,
            tempFilePath = "",
            filePath = "",
            rawData = "",
            errSystem = ""
        )
        interceptors.element.response.resolve(response).then(
            resolve,
            reject
        )
    }
}
