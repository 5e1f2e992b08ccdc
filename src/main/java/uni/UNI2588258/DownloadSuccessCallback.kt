/*
 * Wraps a finished download in a LimeResponseImpl and runs it through the response interceptors'
 * resolve path. The chain's outcome then settles the caller's promise.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

internal class DownloadSuccessCallback(private val genericType: Type?, private val config: Any?, private val errMsg: String, private val interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>, private val resolve: (value: Any?) -> Unit, private val reject: (reason: Any?) -> Unit) : (DownloadFileSuccess) -> Unit {
    override fun invoke(result: DownloadFileSuccess): Unit {
        val tempFilePath = result.tempFilePath;
        val statusCode = result.statusCode;
        // The body comes from an empty string and the temp file path has its own slot. The header
        // is empty and the cookie array is empty. genericType must not be null, and config must be
        // a LimeRequestConfig, or this throws.
        interceptors.element.response.resolve(LimeResponseImpl<Any?>(UTSObject.toGenericType("", genericType!!), statusCode, "", UTSArray<String>(), config as LimeRequestConfig, errMsg, tempFilePath, "", "", "")).then(resolve, reject);
    }
}
