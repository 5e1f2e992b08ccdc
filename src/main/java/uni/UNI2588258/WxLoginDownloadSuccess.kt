package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

/**
 * Builds the response for a download: the temp file path goes into tempFilePath, and the body is
 * converted from an empty string.
 */
internal class WxLoginDownloadSuccess (private val genericTypeT: Type?, private val config: Any, private val errMsg: String, private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>>>, private val resolve: (Any) -> Unit, private val reject: (Any) -> Unit): (DownloadFileSuccess) -> Unit {
  override fun invoke(result: DownloadFileSuccess) {
    val tempFilePath = result.tempFilePath
    val statusCode = result.statusCode
    // genericTypeT must be non-null here, or this throws before the response interceptor runs.
    val res = UTSObject.toGenericType<Any?>("", genericTypeT!!)
    // Header and cookies are empty because a download result only exposes the path and status.
    val responseContext = LimeResponseImpl(res, statusCode, "", UTSArray(), config as LimeRequestConfig, errMsg, tempFilePath, "", "", "")
    (interceptors.element.response.resolve.invoke(responseContext) as UTSPromise)
    .then(resolve, reject)
  }
}
