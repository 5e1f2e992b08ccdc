/*
 * Builds a LimeResponseImpl for a finished download and runs it through the response interceptor's
 * resolve step. That step's outcome then settles the caller through resolve or reject. Only the
 * temporary file path and the status code come from the platform result. data is converted from an
 * empty string. header, filePath, rawData and errSystem are empty strings, and cookies is an empty
 * array.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

class GetDownloadFileSuccessHandler(private val genericType: Type?, private val config: Any?, private val errMsg: String, private val interceptors: Ref.ObjectRef<*>, private val resolve: (value: Any?) -> Unit, private val reject: (reason: Any?) -> Unit) :
    (DownloadFileSuccess) -> Unit {
    override fun invoke(result: DownloadFileSuccess) {
        // Retrieve necessary data from the download file success
        val tempFilePath = result.tempFilePath
        val statusCode = result.statusCode
        // genericType must be non-null and config a LimeRequestConfig; otherwise the !! or the
        // cast throws inside the callback.
        val res = LimeResponseImpl(
            data = UTSObject.toGenericType<Any?>("", genericType!!),
            statusCode = statusCode,
            header = "",
            cookies = UTSArray<String>(),
            config = config as LimeRequestConfig,
            errMsg = errMsg,
            tempFilePath = tempFilePath,
            filePath = "",
            rawData = "",
            errSystem = ""
        )

        // Handle the response using interceptors
        @Suppress("UNCHECKED_CAST")
        ((interceptors.element as LimeInterceptors<Any?, Any?>).response.resolve(res) as UTSPromise<Any?>).then(resolve, reject)
    }
}
