/*
 * Builds a response for a finished download and passes it through the response interceptors. The
 * body is converted from an empty string to genericType, and tempFilePath is the only
 * download-specific detail carried forward.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

internal class ExchangeNickNameDownloadSuccessHandler(
    private val genericType: Type,
    private val config: LimeRequestConfig,
    private val errMsg: String,
    private val interceptors: LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>>,
    private val resolve: (res: Any) -> Unit,
    private val reject: (res: Any) -> Unit
) : (DownloadFileSuccess) -> Unit {
    override fun invoke(result: DownloadFileSuccess) {
        val tempFilePath = result.tempFilePath
        val statusCode = result.statusCode
        val data = UTSObject.toGenericType<Any?>("", genericType)

        val response = LimeResponseImpl(
            data = data,
            statusCode = statusCode,
            header = "",
            cookies = UTSArray(),
            config = config,
            errMsg = errMsg,
            tempFilePath = tempFilePath,
            "",
            "",
            ""
        )
        interceptors.response.resolve(response).then({ resolve(it) }, reject)
    }
}
