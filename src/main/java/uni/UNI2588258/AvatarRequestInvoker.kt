/*
 * Runs one configured request as a promise executor. The request interceptor first reworks the
 * merged config, and then the method value picks a download, an upload or a plain network request.
 * Download and upload results go to the Gender success and fail callbacks, and plain requests go
 * to UnregisterRequestSuccessHandler or an inline fail handler. Each of these runs its result
 * through the shared response interceptors before it calls resolve or reject. The started task is
 * passed to the optional getTask hook, and any rejection during the config stage goes straight to
 * reject.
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
import io.dcloud.uts.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions

/**
 * Holds the request, which supplies the interceptors and defaults, together with this call's
 * config and the type used to parse response bodies; invoke receives the caller's resolve and
 * reject callbacks.
 */
class AvatarRequestInvoker(private val request: Request, private val config: LimeRequestConfig, private val genericType: Type?) : ((LimeRequestResponse<Result<Any>>) -> Unit, (Any) -> Unit) -> Unit {
    override fun invoke(resolve: (LimeRequestResponse<Result<Any>>) -> Unit, reject: (Any) -> Unit) {
        // Wrapping the interceptors in a Ref lets every callback built below share one holder.
        var interceptors = Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>>>().apply {
            element = request.interceptors
        }
        // The call's config is merged over the request defaults and then passed to the request
        // interceptor; nothing is sent until that interceptor resolves, and what it resolves with
        // becomes the config used below.
        interceptors.element.request.resolve(mergeConfig(request.defaultConfig, this.config)).then(fun(config: Any) {
            var baseURL = (config as LimeRequestConfig).baseURL
            var params = config.params
            var getTask = config.getTask
            // mergeUrl builds the full address from baseURL, the config url and params.
            var fullUrl = mergeUrl(baseURL, config.url, params)
            // For example, method GET gives "lime-request GET ok", and the success handlers put
            // this message on the response.
            var errMsg = "lime-request " + config.method + " ok"
            val task: Any
            if (config.method == "DOWNLOAD") {
                // A download falls back to a 120000 ms timeout when config.timeout is null, while
                // uploads and plain requests fall back to 60000 ms.
                var downloadFile = downloadFile(DownloadFileOptions(url = fullUrl, header = config.header, filePath = config.filePath, timeout = config.timeout ?: 120000, success = GenderDownloadSuccess(genericType, config, errMsg, interceptors, resolve, reject), fail = GenderDownloadFail(interceptors, reject)))
                task = downloadFile
            } else if (config.method == "UPLOAD") {
                var uploadFile = uploadFile(UploadFileOptions(url = fullUrl, filePath = config.filePath, name = config.name, files = config.files, header = config.header, formData = config.formData, timeout = config.timeout ?: 60000, success = GenderUploadSuccess(genericType, config, errMsg, interceptors, resolve, reject), fail = GenderUploadFail(interceptors, reject)))
                task = uploadFile
            } else {
                var requestData: Any? = null
                var dataValue = config.data
                // Ref-wrapped data is unwrapped first, and reactive data has its raw object's
                // properties assigned onto a fresh UTSJSONObject, so the body sent is that new
                // object rather than the reactive value.
                if (isRef(dataValue)) {
                    dataValue = unref(dataValue)
                }
                if (isReactive(dataValue)) {
                    val raw = toRaw(dataValue) as IUTSObject
                    requestData = UTSJSONObject.assign(UTSJSONObject(), raw)
                } else {
                    requestData = dataValue
                }
                // The success handler gets the same interceptor holder, resolve and reject; the
                // inline fail handler also attaches a source built from the full URL, baseURL, the
                // config url and the method.
                val options = RequestOptions<Result<Any>>(url = fullUrl, data = requestData, header = config.header, method = config.method, timeout = config.timeout ?: 60000, withCredentials = config.withCredentials, firstIpv4 = config.firstIpv4, enableChunked = config.enableChunked, success = UnregisterRequestSuccessHandler(genericType!!, config, errMsg, interceptors as Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>, resolve, reject as (Any?) -> Unit), fail = { error ->
                    var source: LimeRequestSource = LimeRequestSource(fullUrl, baseURL, config.url, config.method)
                    var failure: LimeRequestFail = LimeRequestFail(errCode = error.errCode, type = "lime-request", data = error.data, cause = error.cause, errMsg = error.errMsg, source = source)
                    interceptors.element.response.reject(failure).then(fun(failure: LimeRequestFail): Any {
                        // A failed request goes through the response reject interceptors, and the
                        // caller's reject gets what they settle with.
                        return reject(failure)
                    }, reject)
                })
                // The response type and its raw class name let the listener parse the body
                val type = object : TypeToken<Result<Any>>() {}.type
                val typeName = object : TypeToken<Result<Any>>() {}.rawType.name
                // The value returned when the request starts through NetworkManager is the task
                // handed to getTask.
                task = NetworkManager.getInstance().request(options, RequestNetworkListener<Result<Any>>(options, type, typeName))
            }
            // getTask is optional; when it is set, it receives the download, upload or request
            // task.
            if (getTask != null) {
                getTask(task)
            }
        }).`catch`(reject)
    }
}
