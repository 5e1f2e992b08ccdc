/*
 * Runs one request as a function that takes resolve and reject callbacks. It merges the request's
 * default config with this call's config and passes the result through the request interceptors.
 * It then sends the request as a download, an upload or a plain network request, chosen by method.
 * Each success and failure goes through the response interceptors before it reaches resolve or
 * reject. The interceptors sit in a Ref.ObjectRef that is shared with the download and upload
 * callback objects, and any rejection from the request-interceptor chain goes straight to reject.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.extapi.uploadFile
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
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions

class ExchangeGenderPost (private val request: Request, private val config: LimeRequestConfig, private val genericTypeT: Type): ((res: LimeRequestResponse<Result<Any>>) -> Unit, (error: Any) -> Unit) -> Unit {
    override fun invoke(resolve: (res: LimeRequestResponse<Result<Any>>) -> Unit, reject: (error: Any) -> Unit) {
        // The ObjectRef lets the callback objects and lambdas below all read the same interceptor
        // holder.
        val interceptors = Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>>>()
        interceptors.element = request.interceptors
        // mergeConfig combines the request's defaults with this call's config before any
        // interceptor sees it.
        val _config = mergeConfig(request.defaultConfig, config)
        // Request interceptors may replace the config, so the code below uses the value they
        // resolve with, not _config.
        interceptors.element.request.resolve(_config)
            .then(fun (_config: Any) {
                // This cast shadows the outer config for the rest of the callback, so every later
                // field read comes from the intercepted config.
                val config = (_config as LimeRequestConfig)
                val baseURL = config.baseURL
                val params = config.params
                val getTask = config.getTask
                val url = config.url
                val requestUrl = mergeUrl(baseURL, url, params)
                // For example, method "GET" gives "lime-request GET ok".
                val okMsg = "lime-request " + config.method + " ok";
                // Only the exact strings DOWNLOAD and UPLOAD are special, and any other method
                // goes to the plain request. Downloads default to a 120000 timeout, the other two
                // paths to 60000. task holds whatever the chosen call returns.
                val task: Any? = if (config.method == "DOWNLOAD") {
                    (downloadFile)(DownloadFileOptions(url = requestUrl, header = config.header, filePath = config.filePath, timeout = config.timeout ?: 120000, success = GenderDownloadSuccess(genericTypeT, _config, okMsg, interceptors, resolve, reject), fail = GenderDownloadFail(interceptors, reject)))
                } else if (config.method == "UPLOAD") {
                    (uploadFile)(UploadFileOptions(url = requestUrl, filePath = config.filePath, name = config.name, files = config.files, header = config.header, formData = config.formData, timeout = config.timeout ?: 60000, success = GenderUploadSuccess(genericTypeT, _config, okMsg, interceptors, resolve, reject), fail = GenderUploadFail(interceptors, reject)))
                } else {
                    var data = config.data
                    // A ref is unwrapped first. A reactive object is then shallow-copied from its
                    // raw form into a new UTSJSONObject, so the request gets plain data.
                    if (isRef(data)) {
                        data = unref(data)
                    }
                    if (isReactive(data)) {
                        data = UTSJSONObject.assign(UTSJSONObject(), toRaw(data) as IUTSObject)
                    }
                    val requestOptions = RequestOptions<Result<Any>>(url = requestUrl, data = data, header = config.header, method = config.method, timeout = config.timeout ?: 60000, firstIpv4 = config.firstIpv4, withCredentials = config.withCredentials, enableChunked = config.enableChunked, success = fun (_ref: RequestSuccess<Result<Any>>) {
                        var statusCode: Number?
                        var header: Any?
                        var cookies: UTSArray<String>?
                        var responseData: Any? = _ref.data
                        statusCode = _ref.statusCode
                        header = _ref.header
                        cookies = _ref.cookies
                        // Only string bodies are tried as JSON. Non-JSON strings and other types
                        // pass through unchanged.
                        if (UTSAndroid.`typeof`(responseData) == "string") {
                            try {
                                if (isJSON(responseData as String)) {
                                    val text = responseData
                                    // parse failures are recorded per thread in globalError
                                    globalError[Thread.currentThread().name] = null
                                    var parsed: Any? = null
                                    try {
                                        // If gson throws, parsed stays null and the exception is
                                        // stored in globalError, so responseData becomes null.
                                        parsed = JSON.getCacheParseGson().fromJson<Result<Any>>(text, object : TypeToken<Result<Any>>() {}.getType())
                                    } catch (e: Exception) {
                                        globalError[Thread.currentThread().name] = e
                                    }
                                    responseData = parsed
                                }
                            } catch (e: Throwable) {
                            }
                        }
                        // The data is converted to genericTypeT. The last four string fields are
                        // left empty.
                        val response = LimeResponseImpl<Any>(UTSObject.toGenericType<Any>(responseData, genericTypeT), statusCode, header, cookies, config, okMsg, "", "", "", "")
                        interceptors.element.response.resolve(response)
                            .then(resolve, reject)
                    }, fail = fun (_ref: RequestFail) {
                        val err = _ref
                        // source records the final URL, base URL, path and method for the failure.
                        val source = LimeRequestSource(requestUrl, baseURL, url, config.method)
                        val error = LimeRequestFail(errCode = err.errCode, type = "lime-request", data = err.data, cause = err.cause, errMsg = err.errMsg, source = source)
                        // Even if the response interceptors resolve the failure, the value is
                        // passed to reject, so a failed request never reaches resolve.
                        interceptors.element.response.reject(error)
                            .then( { 
                                reject(it)
                            }, reject)
                    })
                    // The listener carries Result<Any> as a reflective type together with its raw
                    // class name.
                    NetworkManager.instance.request(requestOptions, RequestNetworkListener<Result<Any>>(requestOptions, object : TypeToken<Result<Any>>() {}.getType(), object : TypeToken<Result<Any>>() {}.rawType.name))
                }
                // getTask receives the task right after the call starts, before it completes. For
                // the plain request, the task is the value of the NetworkManager call.
                getTask?.invoke(task)
            })
            .`catch` { res ->
                reject(res)
            }
    }
}
