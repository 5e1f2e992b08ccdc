/*
 * Performs the transfer after the request interceptor has produced a config. The final URL is
 * built from baseURL, url and params, and the path is then chosen by method. DOWNLOAD and UPLOAD
 * go to downloadFile and uploadFile with their own handlers. Every other method sends data through
 * NetworkManager, with ExchangePhoneRequestSuccess and ExchangePhoneRequestFail as callbacks. All
 * handlers share the interceptors holder and the outer resolve and reject. The returned task is
 * given to getTask when the config has one.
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

internal class ExchangePhoneSend (
    private val genericTypeT: Type?,
    private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<Any>>>>,
    private val resolve: (data: LimeRequestResponse<Result<Any>>) -> Unit,
    private val reject: (error: LimeRequestFail) -> Unit
) : (Any) -> Unit {
    override fun invoke(config: Any) {
        // Throws if the interceptor resolved with something other than a LimeRequestConfig.
        val requestConfig = config as LimeRequestConfig
        var baseURL = requestConfig.baseURL;
        var params = requestConfig.params;
        var getTask = requestConfig.getTask;
        var url = requestConfig.url
        var mergedUrl = mergeUrl(baseURL, url, params)
        // For example, method "POST" gives "lime-request POST ok", which is passed to the success
        // handlers as the response message.
        var errMsg = "lime-request " + requestConfig.method + " ok"
        var task: Any
        // Default timeouts differ by path: 120000 for DOWNLOAD and 60000 for UPLOAD and plain
        // requests, used only when the config's timeout is null.
        when (requestConfig.method) {
            "DOWNLOAD" -> 
                task = downloadFile(DownloadFileOptions(mergedUrl, requestConfig.header, requestConfig.filePath, requestConfig.timeout ?: 120000, ExchangePhoneDownloadSuccess(genericTypeT!!, config, errMsg, interceptors, resolve, reject), ExchangePhoneDownloadFail(interceptors, reject)))
            "UPLOAD" -> 
                task = uploadFile(UploadFileOptions(mergedUrl, requestConfig.filePath, requestConfig.name, requestConfig.files, requestConfig.header, requestConfig.formData, requestConfig.timeout ?: 60000, ExchangePhoneUploadSuccess(genericTypeT!!, config, errMsg, interceptors, resolve, reject), ExchangePhoneUploadFail(interceptors, reject)))
            else -> {
                var data = requestConfig.data;
                // A ref is unwrapped first, so a ref holding a reactive object still reaches the
                // reactive check below.
                if (isRef(data)) {
                    data = unref(data);
                }
                if (isReactive(data)) {
                    // A reactive object is copied from its raw form into a new plain
                    // UTSJSONObject, and that copy is what gets sent.
                    data = UTSJSONObject.assign(UTSJSONObject(), toRaw(data) as IUTSObject);
                }
                // Unlike the download and upload branches, genericTypeT is passed on without !!,
                // so a null type is only met later in ExchangePhoneRequestSuccess.
                val requestOption = RequestOptions<Result<Any>>(mergedUrl, data, requestConfig.header, requestConfig.method, requestConfig.timeout ?: 60000, withCredentials = requestConfig.withCredentials, firstIpv4 = requestConfig.firstIpv4, enableChunked = requestConfig.enableChunked, success = ExchangePhoneRequestSuccess(genericTypeT, config, errMsg, interceptors, resolve, reject), fail = ExchangePhoneRequestFail(mergedUrl, baseURL, url, config, interceptors, reject))
                // Android 平台使用 NetworkManager.request
                val type = ExchangePhoneResultType().getType()
                // The listener receives both the full generic type and the raw class name of
                // Result.
                val rawClass = ExchangePhoneRawClass().getRawType().name
                task = NetworkManager.getInstance().request<Result<Any>>(requestOption, RequestNetworkListener<Result<Any>>(requestOption, type, rawClass))
            }
        }
        // When getTask is null, the task is not exposed to the caller.
        getTask?.invoke(task)
    }
}
