/*
 * Wraps an upload's response data and status in a LimeResponseImpl and sends it through the
 * response interceptors. The chain's outcome settles the caller's promise.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

internal class UploadSuccessCallback(private val genericType: Type?, private val config: Any?, private val errMsg: String, private val interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>, private val resolve: (value: Any?) -> Unit, private val reject: (reason: Any?) -> Unit) : (UploadFileSuccess) -> Unit {
    override fun invoke(result: UploadFileSuccess): Unit {
        val data = result.data;
        val statusCode = result.statusCode;
        // The header is empty and the cookie array is empty. data is converted to genericType,
        // which must not be null, and config must be a LimeRequestConfig.
        interceptors.element.response.resolve(LimeResponseImpl<Any?>(UTSObject.toGenericType(data, genericType!!), statusCode, "", UTSArray<String>(), config as LimeRequestConfig, errMsg, "", "", "", "")).then(resolve, reject);
    }
}
