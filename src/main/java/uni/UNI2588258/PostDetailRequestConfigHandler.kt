/*
 * Sends one network call for a request config and hands the platform task back to the caller. The
 * method string picks the call: "DOWNLOAD" uses downloadFile, "UPLOAD" uses uploadFile, and any
 * other value goes to NetworkManager as an ordinary request. Each branch gets success and fail
 * callbacks built from the same interceptors holder and resolve/reject functions. That way, every
 * outcome ends in the outer promise.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.extapi.uploadFile
import io.dcloud.uniapp.vue.isReactive
import io.dcloud.uniapp.vue.isRef
import io.dcloud.uniapp.vue.toRaw
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.IUTSObject
import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions

/**
 * Function object that takes the config. genericType is passed on to the success callbacks for
 * parsing the response.
 */
class PostDetailRequestConfigHandler(
    private val genericType: Type,
    private val interceptors: Ref.ObjectRef<Any?>,
    private val resolve: (value: Any?) -> Unit,
    private val reject: (value: Any?) -> Unit
) : (Any) -> Unit {
    override operator fun invoke(config: Any) {
        // Throws ClassCastException if the config is not a LimeRequestConfig.
        val normalizedConfig = config as LimeRequestConfig
        val mergedUrl = mergeUrl(normalizedConfig.baseURL, normalizedConfig.url, normalizedConfig.params)
        // For example, method "GET" gives "lime-request GET ok", which is handed to the success
        // callbacks.
        val errMsg = "lime-request " + normalizedConfig.method + " ok"
        var task: Any
        // The comparison is exact and case-sensitive, so "download" falls through to the ordinary
        // request branch.
        if (normalizedConfig.method == "DOWNLOAD") {
            // Downloads default to a 120000 ms timeout when none is set, while uploads and
            // ordinary requests default to 60000 ms.
            task = downloadFile(
                DownloadFileOptions(
                    url = mergedUrl,
                    header = normalizedConfig.header,
                    filePath = normalizedConfig.filePath,
                    timeout = normalizedConfig.timeout ?: 120000,
                    success = PostDownloadSuccess(genericTypeT = genericType, requestConfig = config, errMsg = errMsg, interceptors = interceptors, resolve = resolve, reject = reject),
                    fail = PostDownloadFail(interceptors = interceptors, reject = reject)
                )
            )
        } else if (normalizedConfig.method == "UPLOAD") {
            task = uploadFile(
                UploadFileOptions(
                    url = mergedUrl,
                    filePath = normalizedConfig.filePath,
                    name = normalizedConfig.name,
                    files = normalizedConfig.files,
                    header = normalizedConfig.header,
                    formData = normalizedConfig.formData,
                    timeout = normalizedConfig.timeout ?: 60000,
                    success = PostUploadSuccess(genericTypeT = genericType, requestConfig = config, errMsg = errMsg, interceptors = interceptors, resolve = resolve, reject = reject),
                    fail = PostUploadFail(interceptors = interceptors, reject = reject)
                )
            )
        } else {
            // Only ordinary requests send data. Download and upload use filePath, files and
            // formData instead.
            var data = normalizedConfig.data
            // A ref is unwrapped first, so that the reactive check below sees the underlying
            // value.
            if (isRef(data)) {
                data = unref(data)
            }
            if (isReactive(data)) {
                // A reactive value is copied into a new plain UTSJSONObject, so the request
                // receives its raw contents rather than the reactive wrapper.
                data = UTSJSONObject.assign<IUTSObject>(target = UTSJSONObject(), toRaw(data))
            }
            val options = RequestOptions(
                url = mergedUrl,
                data = data,
                header = normalizedConfig.header,
                method = normalizedConfig.method,
                timeout = normalizedConfig.timeout ?: 60000,
                withCredentials = normalizedConfig.withCredentials,
                firstIpv4 = normalizedConfig.firstIpv4,
                enableChunked = normalizedConfig.enableChunked,
                success = PostRequestSuccess(genericTypeT = genericType, requestConfig = config, errMsg = errMsg, interceptors = interceptors, resolve = resolve, reject = reject),
                fail = PostDetailRequestFailHandler(mergedUrl = mergedUrl, baseURL = normalizedConfig.baseURL, url = normalizedConfig.url, config = config, interceptors = interceptors, reject = reject)
            )
            // The listener gets the Result<MListItem> generic type and its raw class name.
            val type = PostDetailResultListType().type
            val name = PostDetailResultListRawType().rawType.name
            task = NetworkManager.getInstance().request(options, RequestNetworkListener(options, type, name))
        }
        // getTask is optional. When present, it receives the task right after the call starts,
        // which lets the caller keep a handle on it.
        normalizedConfig.getTask?.invoke(task)
    }
}
