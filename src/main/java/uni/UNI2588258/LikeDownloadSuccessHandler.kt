/*
 * Handles a finished download by building a response with the status code and temporary file path,
 * and with data converted to the generic type from an empty string. The response then passes
 * through the response interceptors, whose outcome settles the caller's promise.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

class LikeDownloadSuccessHandler(
  private val genericType: Type?,
  private val config: Any?,
  private val errMsg: String,
  private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
  private val resolve: (value: Any?) -> Unit,
  private val reject: (reason: Any?) -> Unit,
) : (DownloadFileSuccess) -> Unit {
  override fun invoke(result: DownloadFileSuccess) {
    val tempFilePath = result.tempFilePath
    val statusCode = result.statusCode
    // genericType must be set here, because the !! throws on null.
    val value: Any? = UTSObject.toGenericType("", genericType!!)
    (interceptors.element.response.resolve(LimeResponseImpl(value, statusCode, "", UTSArray<String>(), config as LimeRequestConfig, errMsg, tempFilePath, "", "", ""))).then(resolve, reject)
  }
}
