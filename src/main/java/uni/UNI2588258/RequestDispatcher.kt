/*
 * Runs on the config that the request interceptors yield. It joins the base URL, path and params
 * into one URL and picks a transport by method. DOWNLOAD goes to downloadFile and UPLOAD goes to
 * uploadFile, each with its own handlers. Every other method is sent through NetworkManager with
 * PostSuccessHandler and PostFailHandler. Each branch produces a task, which goes to getTask if
 * one is set.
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

class RequestDispatcher(
    private val genericTypeT: Type?,
    private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<ListData>>>>,
    private val resolve: (LimeRequestResponse<Result<ListData>>) -> Unit,
    private val reject: (Any?) -> Unit
) : (Any) -> Unit {
    override fun invoke(config: Any) {
        // The interceptor chain must yield a LimeRequestConfig, since any other value makes this
        // cast throw.
        val config = config as LimeRequestConfig
        val baseURL = config.baseURL
        val params = config.params
        val getTask = config.getTask
        val url = config.url
        val mergedUrl = mergeUrl(baseURL, url, params)
        // For example, method PUT gives "lime-request PUT ok", which is passed to each success
        // handler as the response message.
        val errMsg: String = "lime-request " + config.method + " ok"
        val task: Any
        if (config.method == "DOWNLOAD") {
            // Downloads fall back to a 120000 ms timeout when none is configured, twice the 60000
            // ms used by uploads and plain requests.
            task = downloadFile(
                DownloadFileOptions(
                    mergedUrl,
                    config.header,
                    config.filePath,
                    config.timeout ?: 120000,
                    DownloadSuccessHandler(genericTypeT, config, errMsg, interceptors, resolve as (Any?) -> Any?, reject),
                    DownloadFailHandler(interceptors, reject)
                )
            )
        } else if (config.method == "UPLOAD") {
            task = uploadFile(
                UploadFileOptions(
                    mergedUrl,
                    config.filePath,
                    config.name,
                    config.files,
                    config.header,
                    config.formData,
                    config.timeout ?: 60000,
                    UploadSuccessHandler(genericTypeT, config, errMsg, interceptors, resolve as (Any?) -> Any?, reject),
                    UploadFailHandler(interceptors, reject)
                )
            )
        } else {
            // Unwrap refs and reactive proxies into plain data before sending
            var payload: Any? = config.data
            // A ref is unwrapped first, so a ref holding a reactive object is also copied below.
            if (isRef(payload)) {
                payload = unref(payload)
            }
            val requestData: Any? = if (isReactive(payload)) {
                // Copies the raw fields of a reactive proxy into a new UTSJSONObject, so the
                // request carries plain data rather than the proxy.
                UTSJSONObject.assign(UTSJSONObject(), toRaw(payload) as IUTSObject)
            } else {
                payload
            }
            val options = RequestOptions<Result<ListData>>(
                url = mergedUrl,
                data = requestData,
                header = config.header,
                method = config.method,
                timeout = config.timeout ?: 60000,
                withCredentials = config.withCredentials,
                firstIpv4 = config.firstIpv4,
                enableChunked = config.enableChunked,
                success = PostSuccessHandler(genericTypeT, config, errMsg, interceptors, resolve, reject),
                fail = PostFailHandler(mergedUrl, baseURL, url, config, interceptors, reject)
            )
            // Both tokens describe Result<ListData>; the listener receives the full generic type
            // and the raw class name.
            val type = ResultListTypeToken().type
            val typeName = ResultListRawTypeToken().rawType.name
            task = NetworkManager.getInstance().request(options, RequestNetworkListener(options, type, typeName))
        }
        // getTask is optional, and when present it receives whichever task the chosen branch
        // returned.
        getTask?.invoke(task)
    }
}
