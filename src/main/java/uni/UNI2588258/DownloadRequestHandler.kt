/*
 * Sends the request that a LimeRequestConfig describes, picking the API by method. DOWNLOAD goes
 * to downloadFile, UPLOAD goes to uploadFile, and any other method goes to NetworkManager.request.
 * Each branch wires success and fail callbacks that share the interceptors holder and the outer
 * promise's resolve and reject. The outcome therefore passes through the response interceptors
 * before it settles the caller. Whatever task object the chosen call returns is then handed to
 * config.getTask, if one is set.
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

class DownloadRequestHandler(private val genericType: Type?, private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeResponse<Any>>>, private val resolve: (value: Any?) -> Unit, private val reject: (reason: Any?) -> Unit) :
    (Any) -> Unit {
    override fun invoke(config: Any) {
        // Throws if the interceptor chain hands over anything other than a LimeRequestConfig.
        val config_ = config as LimeRequestConfig
        //配置请求
        //合并url
        val baseUrl = config_.baseURL
        val url = config_.url
        val params = config_.params
        // The same merged address is sent by every branch and kept for the fail handler's source
        // record in the default branch.
        val mergedUrl = mergeUrl(baseUrl, url, params)
        var task: Any? = null
        // For method "GET" this gives "lime-request GET ok". Every success handler receives it as
        // the response errMsg.
        val errMsg = "lime-request " + config_.method + " ok";
        // Matching is exact and case-sensitive, so "download" falls through to the plain request
        // branch.
        when (config_.method) {
            "DOWNLOAD" -> {
                // Downloads default to a 120000 ms timeout when none is set; the other two
                // branches default to 60000 ms.
                task = downloadFile(DownloadFileOptions(
                    url = mergedUrl,
                    header = config_.header,
                    filePath = config_.filePath,
                    timeout = config_.timeout ?: 120000,
                    success = DownloadFileSuccessHandler(genericType, config, errMsg, interceptors, resolve, reject),
                    fail = DownloadFileFailHandler(interceptors, reject)
                ))
            }
            "UPLOAD" -> {
                task = uploadFile(UploadFileOptions(
                    url = mergedUrl,
                    filePath = config_.filePath,
                    name = config_.name,
                    files = config_.files,
                    header = config_.header,
                    formData = config_.formData,
                    timeout = config_.timeout ?: 60000,
                    success = UploadFileSuccessHandler(genericType, config, errMsg, interceptors, resolve, reject),
                    fail = UploadFileFailHandler(interceptors, reject)
                ))
            }
            else -> {
                var data = config_.data
                // Unwrap a ref first so the reactive check below inspects the value it holds, not
                // the ref itself.
                if (isRef(data)) {
                    data = unref(data)
                }
                // Reactive data is copied from its raw target into a fresh UTSJSONObject, so the
                // request body is a plain object instead of the reactive proxy.
                val options = RequestOptions(
                    url = mergedUrl,
                    data = if (isReactive(data)) {
                        // 生成普通对象
                        UTSJSONObject.assign(UTSJSONObject(), toRaw(data) as IUTSObject)
                    } else data,
                    header = config_.header,
                    method = config_.method,
                    timeout = config_.timeout ?: 60000,
                    enableChunked = config_.enableChunked,
                    withCredentials = config_.withCredentials,
                    firstIpv4 = config_.firstIpv4,
                    success = GetRequestSuccessHandler(genericType, config, errMsg, interceptors, resolve, reject),
                    fail = DownloadRequestFailHandler(mergedUrl, baseUrl, url, config, interceptors, reject)
                )
                // The listener gets the Any? type from DownloadResponseType and the raw class name
                // from DownloadRawType, which for Any? is java.lang.Object.
                task = NetworkManager.getInstance().request(
                    options,
                    RequestNetworkListener(options, DownloadResponseType().type, DownloadRawType().rawType.name)
                )
            }
        }

        // getTask receives the value returned by whichever branch ran, and it is called inside
        // this invoke.
        if (config_.getTask !== null) {
            config_.getTask?.invoke(task)
        }
    }
}
