/*
 * Turns a finished upload into a response by converting the server's returned data to genericType.
 * The response goes through the response interceptors, and their outcome decides whether resolve
 * or reject is called.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

internal class ExchangeNickNameUploadSuccessHandler(
    private val genericType: Type,
    private val config: LimeRequestConfig,
    private val errMsg: String,
    private val interceptors: LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>>,
    private val resolve: (res: Any) -> Unit,
    private val reject: (res: Any) -> Unit
) : (UploadFileSuccess) -> Unit {
    override fun invoke(result: UploadFileSuccess) {
        val data = result.data
        val statusCode = result.statusCode
        val responseData = UTSObject.toGenericType<Any?>(data, genericType)
        val response = LimeResponseImpl(
            data = responseData,
            statusCode = statusCode,
            header = "",
            cookies = UTSArray(),
            config = config,
            errMsg = errMsg,
            "",
            "",
            "",
            ""
        )
        interceptors.response.resolve(response).then({ resolve(it) }, reject)
    }
}
