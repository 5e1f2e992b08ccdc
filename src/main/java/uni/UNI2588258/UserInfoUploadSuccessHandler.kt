/*
 * Handles a successful upload: the response body is converted to genericType, wrapped with the
 * status code, config and errMsg, and passed through the response interceptors, whose outcome
 * settles the caller's promise.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

class UserInfoUploadSuccessHandler(
  private val genericType: Type?,
  private val config: Any?,
  private val errMsg: String,
  private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
  private val resolve: (value: LimeRequestResponse<Result<UserInfo>>) -> Unit,
  private val reject: (reason: Any?) -> Unit,
) : (UploadFileSuccess) -> Unit {
  override fun invoke(result: UploadFileSuccess) {
    val data = result.data
    val statusCode = result.statusCode
    // genericType is a precondition here: when it is null, !! throws before the interceptors see
    // the response.
    val value: Any? = UTSObject.toGenericType(data, genericType!!)
    (interceptors.element.response.resolve(LimeResponseImpl(value, statusCode, "", UTSArray<String>(), config as LimeRequestConfig, errMsg, "", "", "", ""))).then(resolve, reject)
  }
}
