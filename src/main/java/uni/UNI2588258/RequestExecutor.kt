/*
 * Runs one HTTP call as a promise executor. The caller's config is merged with the request
 * defaults, passed through the request interceptors, and then sent as a file download, a file
 * upload or an ordinary request, depending on its method. Each outcome is wrapped as a
 * LimeResponseImpl or a LimeRequestFail and goes through the matching response interceptor before
 * resolve or reject is called. On success the body is converted to genericType, and getTask
 * receives the started task.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.downloadFile as uni_downloadFile
import io.dcloud.uniapp.extapi.uploadFile as uni_uploadFile
import io.dcloud.uniapp.vue.isReactive
import io.dcloud.uniapp.vue.isRef
import io.dcloud.uniapp.vue.toRaw
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.IUTSObject
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.gson.reflect.TypeToken
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

/**
 * Shaped as a (resolve, reject) function so it can be handed to a promise constructor. genericType
 * must be non-null by the time any success callback runs, because it is force-unwrapped there.
 */
class RequestExecutor (private val request: Request, private val config: LimeRequestConfig, private val genericType: Type?) : ((Any?) -> Unit, (Any?) -> Unit) -> Unit {
    override fun invoke(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
        val interceptors = request.interceptors
        // Per-call values are merged over request.defaultConfig before any interceptor sees them.
        var mergedConfig: LimeRequestConfig = mergeConfig(request.defaultConfig, config)
        // If the request interceptor rejects, or the dispatch code below throws, catch__3 routes
        // the error to reject.
        interceptors.request.resolve.invoke(mergedConfig).then(fun(_config: Any) {
            // From here on, config is the interceptor's output and shadows the constructor field,
            // so changes an interceptor makes to the URL, method or header take effect.
            val config = _config as LimeRequestConfig
            val baseURL = config.baseURL
            val params = config.params
            val getTask = config.getTask
            val url = config.url
            val mergedUrl = mergeUrl(baseURL, url, params)
            // For method "POST" this gives "lime-request POST ok", which is attached to every
            // successful response.
            val errMsg = "lime-request " + config.method + " ok"
            // The pseudo-methods DOWNLOAD and UPLOAD select the file APIs. Any other method value,
            // such as GET or POST, goes to NetworkManager.
            val task: Any = when (config.method) {
                "DOWNLOAD" -> uni_downloadFile(DownloadFileOptions(mergedUrl, config.header, config.filePath, config.timeout ?: 120000, fun(result: DownloadFileSuccess) {
                    val tempFilePath = result.tempFilePath
                    val statusCode = result.statusCode
                    // A download has no body, so an empty string is converted to genericType, and
                    // the file is reached through tempFilePath.
                    val _data: Any? = UTSObject.toGenericType("", genericType!!)
                    val response = LimeResponseImpl(_data, statusCode, "", UTSArray<Any>(), config, errMsg, tempFilePath, "", "", "")
                    interceptors.response.resolve.invoke(response).then(resolve, reject)
                }, fun(error: DownloadFileFail) {
                    val fail = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg)
                    // The interceptor's settled value still goes to reject, so a response reject
                    // interceptor can reshape a failed transfer but cannot turn it into a success.
                    interceptors.response.reject.invoke(fail).then(fun(res: LimeRequestFail) {
                        reject(res)
                    }, reject)
                }))
                "UPLOAD" -> uni_uploadFile(UploadFileOptions(mergedUrl, config.filePath, config.name, config.files, config.header, config.formData, config.timeout ?: 60000, fun(result: UploadFileSuccess) {
                    val data = result.data
                    val statusCode = result.statusCode
                    val _data: Any? = UTSObject.toGenericType(data, genericType!!)
                    val response = LimeResponseImpl(_data, statusCode, "", UTSArray<Any>(), config, errMsg, "", "", "", "")
                    interceptors.response.resolve.invoke(response).then(resolve, reject)
                }, fun(error: UploadFileFail) {
                    val fail = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg)
                    interceptors.response.reject.invoke(fail).then(fun(res: LimeRequestFail) {
                        reject(res)
                    }, reject)
                }))
                else -> {
                    // A ref is unwrapped, and a reactive proxy is copied into a plain
                    // UTSJSONObject, so the body sent holds raw values rather than a wrapper.
                    var data = config.data
                    if (isRef(data)) {
                        data = unref(data)
                    }
                    if (isReactive(data)) {
                        data = UTSJSONObject.assign(UTSJSONObject(), toRaw(data) as IUTSObject)
                    }
                    // Timeout falls back to 60000 here and for uploads, and to 120000 for
                    // downloads, whenever the config leaves it null.
                    val options = RequestOptions<Any>(mergedUrl, data, config.header, config.method, config.timeout ?: 60000,
                        withCredentials = config.withCredentials,
                        firstIpv4 = config.firstIpv4,
                        enableChunked = config.enableChunked,
                        success = fun(result: RequestSuccess<Any>) {
                            var data = result.data
                            val statusCode = result.statusCode
                            val header = result.header
                            val cookies = result.cookies
                            // JSON text bodies are parsed; parse errors are ignored
                            if (UTSAndroid.`typeof`(data) == "string") {
                                try {
                                    // Strings that fail isJSON are passed on unchanged as text.
                                    if (isJSON(data as String)) {
                                        data = JSON.parse<Any>(data)
                                    }
                                } catch (error: Throwable) {}
                            }
                            // Conversion to the caller's type happens here, not in the network
                            // layer, which is only given Any.
                            val _data: Any? = UTSObject.toGenericType(data, genericType!!)
                            val response = LimeResponseImpl(_data, statusCode, header, cookies, config, errMsg, "", "", "", "")
                            interceptors.response.resolve.invoke(response).then(
                                resolve,
                                reject
                            )
                        },
                        fail = fun(error: RequestFail) {
                            // Keeps the merged URL together with its parts and the method, so
                            // failure handlers can tell which request failed.
                            val source = LimeRequestSource(
                                mergedUrl,
                                baseURL,
                                url,
                                config.method
                            )
                            val fail = LimeRequestFail(
                                error.errCode,
                                "lime-request",
                                error.data,
                                error.cause,
                                error.errMsg,
                                source
                            )
                            // Reject is called once the interceptor chain settles, with its result.
                            interceptors.response.reject.invoke(fail).then(fun(res: LimeRequestFail) {
                                reject(res)
                            }, reject)
                        }
                    )
                    // Starts the request directly on the NetworkManager singleton with a listener
                    // typed as Any; the success and fail functions carried in options are the ones
                    // defined above.
                    NetworkManager.getInstance().request(options, RequestNetworkListener<Any>(
                        options,
                        object : TypeToken<Any>() {}.type,
                        object : TypeToken<Any>() {}.rawType.name
                    ))
                }
            }
            // Receives the value returned by the download or upload call, or, for other methods,
            // the result of the NetworkManager call; it is skipped when getTask is null.
            getTask?.invoke(task)
        }).catch__3(reject)
    }
}
