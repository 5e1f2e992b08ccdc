/*
 * Handles a finished upload. The server's reply data is converted to genericTypeT with no JSON
 * parsing step and wrapped in a LimeResponseImpl with empty headers, no cookies and the status
 * code. It then passes through the response resolve interceptor before reaching resolve or reject.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

internal class WxLoginUploadSuccess (private val genericTypeT: Type?, private val config: Any, private val errMsg: String, private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>>>, private val resolve: (Any) -> Unit, private val reject: (Any) -> Unit): (UploadFileSuccess) -> Unit {
  override fun invoke(result: UploadFileSuccess) {
    val data = result.data
    val statusCode = result.statusCode
    // A null genericTypeT throws here through !!, so no interceptor or callback runs.
    val res = UTSObject.toGenericType<Any?>(data, genericTypeT!!)
    val responseContext = LimeResponseImpl(res, statusCode, "", UTSArray(), config as LimeRequestConfig, errMsg, "", "", "", "")
    (interceptors.element.response.resolve.invoke(responseContext) as UTSPromise)
    .then(resolve, reject)
  }
}
