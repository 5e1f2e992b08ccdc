/*
 * Sends one request: the Request's default config is merged with the per-call config, and the
 * result goes through the request interceptor before anything is sent. The config that the
 * interceptor resolves to picks the path. DOWNLOAD goes to downloadFile, UPLOAD goes to
 * uploadFile, and any other method goes to NetworkManager as an ordinary request typed as
 * Result<LoginResult>. Each path builds its own success and fail handlers around the shared
 * interceptors, resolve and reject, so outcomes reach the caller through those callbacks. A
 * failure in the interceptor promise or its continuation is passed to reject.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.extapi.uploadFile
import io.dcloud.uniapp.vue.isReactive
import io.dcloud.uniapp.vue.isRef
import io.dcloud.uniapp.vue.toRaw
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.IUTSObject
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadTask
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestTask
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadTask
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

/**
 * The Request supplies the interceptors and the default config, and genericType is handed to
 * whichever success handler is built.
 */
internal class UserModelWxLoginPost(private val request: Request, private val config: LimeRequestConfig, private val genericType: Type) {
    operator fun invoke(resolve: (LimeRequestResponse<Result<LoginResult>>) -> Unit, reject: (error: Any) -> Unit) {
        // Interceptors are read once into a single holder, so every handler created below refers
        // to the same interceptor set.
        val interceptors = Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>>>().apply { element = request.interceptors }
        val requestConfig = mergeConfig(this.request.defaultConfig, this.config)
        // The request interceptor may rewrite the config before the request is sent
        (interceptors.element.request.resolve(requestConfig) as UTSPromise<Any>).then(fun(configValue: Any) {
            // The interceptor's resolved value is the config actually used; it is cast back here
            // and passed as-is to the success handlers.
            val mergedConfig = configValue as LimeRequestConfig
            val baseURL = mergedConfig.baseURL
            val params = mergedConfig.params
            val getTask = mergedConfig.getTask
            val requestTask: Any
            val url = mergeUrl(baseURL, mergedConfig.url, params)
            // The method is embedded in the message, so a GET call yields "lime-request GET ok".
            val okMessage = "lime-request " + mergedConfig.method + " ok"
            // The method string selects the network API. A null timeout defaults to 120000 ms for
            // downloads and 60000 ms for uploads and ordinary requests.
            when (mergedConfig.method) {
                "DOWNLOAD" -> requestTask = downloadFile(DownloadFileOptions(
                    url = url,
                    header = mergedConfig.header,
                    filePath = mergedConfig.filePath,
                    timeout = mergedConfig.timeout ?: 120000,
                    success = WxLoginDownloadSuccess(genericType, configValue, okMessage, interceptors, resolve as (Any) -> Unit, reject),
                    fail = WxLoginDownloadFailHandler(interceptors, reject)
                ))
                "UPLOAD" -> {
                    val name = mergedConfig.name
                    val files = mergedConfig.files
                    val formData = mergedConfig.formData
                    requestTask = uploadFile(UploadFileOptions(
                        url = url,
                        filePath = mergedConfig.filePath,
                        name = name,
                        files = files,
                        header = mergedConfig.header,
                        formData = formData,
                        timeout = mergedConfig.timeout ?: 60000,
                        success = WxLoginUploadSuccess(genericType, configValue, okMessage, interceptors, resolve as (Any) -> Unit, reject),
                        fail = WxLoginUploadFailHandler(interceptors, reject)
                    ))
                }
                else -> {
                    var data = mergedConfig.data
                    // A ref is unwrapped before the reactive check, so a ref holding a reactive
                    // object is then copied into a plain UTSJSONObject; reversing the two checks
                    // would skip that copy.
                    if (isRef(data)) {
                        data = unref(data)
                    }
                    if (isReactive(data)) {
                        data = UTSJSONObject.assign(UTSJSONObject(), toRaw(data) as IUTSObject)
                    }
                    val requestOptions = RequestOptions<Result<LoginResult>>(
                        url = url,
                        data = data,
                        header = mergedConfig.header,
                        method = mergedConfig.method,
                        timeout = mergedConfig.timeout ?: 60000,
                        withCredentials = mergedConfig.withCredentials,
                        firstIpv4 = mergedConfig.firstIpv4,
                        enableChunked = mergedConfig.enableChunked,
                        success = WxLoginRequestSuccess(genericType, configValue, okMessage, interceptors, resolve as (Any) -> Unit, reject),
                        fail = WxLoginRequestFailHandler(url, baseURL, mergedConfig.url, configValue, interceptors, reject)
                    )
                    // The response listener needs the generic response type and its raw class name
                    val type: Type = UTSAndroid.getGenericType<Result<LoginResult>>()
                    val rawType: String = UTSAndroid.getGenericClassName<Result<LoginResult>>()
                    // The listener is built from the same options plus the generic type
                    // information, and the returned task becomes requestTask.
                    requestTask = NetworkManager.getInstance().request(requestOptions, RequestNetworkListener(requestOptions, type, rawType))
                }
            }
            // getTask is optional; when present it receives the task from whichever branch ran.
            if (getTask != null) {
                getTask(requestTask)
            }
        }).`catch`(reject)
    }
}
