/*
 * Builds the response for a finished download and sends it through the response interceptors
 * before settling the caller's promise. The downloaded file is reported through tempFilePath and
 * statusCode. The data field comes from converting an empty string to genericTypeT, and header,
 * cookies, filePath, errSystem and rawData carry empty values. A resolved chain calls resolve; a
 * rejected one calls reject.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

internal class UnregisterDownloadSuccessHandler(
  private val genericTypeT: Type,
  private val config: Any,
  private val errMsg: String,
  private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
  private val resolve: (res: LimeRequestResponse<Result<Any>>) -> Unit,
  private val reject: (reason: Any?) -> Unit
) : (DownloadFileSuccess) -> Unit {
  override fun invoke(result: DownloadFileSuccess) {
    val tempFilePath = result.tempFilePath
    val statusCode = result.statusCode
    val data = UTSObject.toGenericType<Any?>("", this.genericTypeT)
    this.interceptors.element.response.resolve(
      LimeResponseImpl(
        data = data,
        statusCode = statusCode,
        header = "",
        cookies = UTSArray(),
        config = this.config as LimeRequestConfig,
        errMsg = this.errMsg,
        tempFilePath = tempFilePath,
        filePath = "",
        errSystem = "",
        rawData = ""
      )
    ).then<Any?, Any?>(this.resolve, this.reject)
  }
}
