/*
 * Builds the response for a finished upload and sends it through the response interceptors before
 * settling the caller's promise. The server's reply data is converted to genericTypeT and paired
 * with the status code. The header is an empty string, the cookies an empty array, and the file
 * path fields stay empty. A resolved chain calls resolve; a rejected one calls reject.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

internal class UnregisterUploadSuccessHandler(
  private val genericTypeT: Type,
  private val config: Any,
  private val errMsg: String,
  private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
  private val resolve: (res: LimeRequestResponse<Result<Any>>) -> Unit,
  private val reject: (reason: Any?) -> Unit
) : (UploadFileSuccess) -> Unit {
  override fun invoke(result: UploadFileSuccess) {
    val data = result.data
    val statusCode = result.statusCode
    val outData = UTSObject.toGenericType<Any?>(data, this.genericTypeT)
    this.interceptors.element.response.resolve(
      LimeResponseImpl(
        data = outData,
        statusCode = statusCode,
        header = "",
        cookies = UTSArray(),
        config = this.config as LimeRequestConfig,
        errMsg = this.errMsg,
        tempFilePath = "",
        filePath = "",
        errSystem = "",
        rawData = ""
      )
    ).then<Any?, Any?>(this.resolve, this.reject)
  }
}
