/*
 * Builds a LimeResponseImpl for a finished upload and runs it through the response interceptor's
 * resolve step, whose outcome settles the caller via resolve or reject. The server's data is
 * converted to genericType, and the status code is copied from the platform result. header, the
 * file paths, rawData and errSystem are empty strings, and cookies is an empty array.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

class GetUploadFileSuccessHandler(private val genericType: Type?, private val config: Any?, private val errMsg: String, private val interceptors: Ref.ObjectRef<*>, private val resolve: (value: Any?) -> Unit, private val reject: (reason: Any?) -> Unit) :
    (UploadFileSuccess) -> Unit {
    override fun invoke(result: UploadFileSuccess) {
        // Retrieve necessary data from the upload file success
        val data = result.data
        val statusCode = result.statusCode
        // genericType must be non-null and config a LimeRequestConfig; otherwise the !! or the
        // cast throws inside the callback.
        val res = LimeResponseImpl(
            data = UTSObject.toGenericType<Any?>(data, genericType!!),
            statusCode = statusCode,
            header = "",
            cookies = UTSArray<String>(),
            config = config as LimeRequestConfig,
            errMsg = errMsg,
            tempFilePath = "",
            filePath = "",
            rawData = "",
            errSystem = ""
        )

        // Handle the response using interceptors
        @Suppress("UNCHECKED_CAST")
        ((interceptors.element as LimeInterceptors<Any?, Any?>).response.resolve(res) as UTSPromise<Any?>).then(resolve, reject)
    }
}
