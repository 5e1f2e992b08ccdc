/*
 * Turns a finished download into a LimeResponseImpl and passes it through the response
 * interceptors, whose result settles the caller's promise.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

internal class HeadDownloadSuccessHandler(
    private val genericTypeT: Type,
    private val config: Any?,
    private val errMsg: String,
    private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
    private val resolve: (res: Any?) -> Unit,
    private val reject: (res: Any?) -> Unit
) : (DownloadFileSuccess) -> Unit {
    override fun invoke(result: DownloadFileSuccess) {
        val tempFilePath: String = result.tempFilePath
        val statusCode: Number = result.statusCode
        // Only statusCode and tempFilePath come from the download result. data is an empty string
        // converted to genericTypeT, header is an empty string and cookies is an empty array. The
        // cast throws if config is not a LimeRequestConfig.
        val response = LimeResponseImpl<Any?>(
            UTSObject.toGenericType(
                "",
                genericTypeT
            ),
            statusCode = statusCode,
            header = "",
            cookies = UTSArray<Any?>(),
            config = config as LimeRequestConfig,
            errMsg = errMsg,
            tempFilePath = tempFilePath,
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
