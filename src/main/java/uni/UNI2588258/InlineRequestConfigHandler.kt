/*
 * Runs one request described by a LimeRequestConfig and settles the caller's promise through the
 * response interceptors. The config's method picks the transport: "DOWNLOAD" uses downloadFile,
 * "UPLOAD" uses uploadFile, and any other method sends a plain request through NetworkManager.
 * Each success builds a LimeResponseImpl with its body converted to genericTypeT and passes it
 * through response.resolve before resolve or reject. Each failure becomes a LimeRequestFail sent
 * through response.reject, whose result goes to reject. The started task is handed to
 * config.getTask when one is set.
 */
package uni.UNI2588258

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
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniNetwork.DownloadTask
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.RequestTask
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess
import uts.sdk.modules.DCloudUniNetwork.UploadTask

/**
 * interceptors is a Ref read inside the callbacks, so each response sees the interceptors current
 * when it arrives, not those at construction.
 */
internal class InlineRequestConfigHandler(private val genericTypeT: Type?, private val interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>, private val resolve: (result: Any?) -> Unit, private val reject: (error: Any?) -> Unit) : Function1<Any, Unit> {
    override fun invoke(config: Any) {
        // An argument that is not a LimeRequestConfig throws ClassCastException here.
        config as LimeRequestConfig
        val baseURL = config.baseURL
        val params = config.params
        val getTask = config.getTask
        val url = config.url
        val task: Any
        // The URL is built once from baseURL, url and params. All three transports and the failure
        // source share it.
        val mergedUrl = mergeUrl(baseURL, url, params)
        // Every success carries an errMsg like "lime-request GET ok", with the method exactly as
        // given.
        val errMsg: String = "lime-request " + config.method + " ok"
        // The comparison is exact, so a lower-case "download" goes through the plain request
        // branch.
        if (config.method == "DOWNLOAD") {
            // Downloads time out after 120000 ms unless config.timeout is set.
            task = io.dcloud.uniapp.extapi.downloadFile(DownloadFileOptions(mergedUrl, header = config.header, filePath = config.filePath, timeout = config.timeout ?: 120000, success = fun(result: DownloadFileSuccess) {
                var result = result
                run {
                    val tempFilePath = result.tempFilePath
                    val statusCode = result.statusCode
                    val header = ""
                    val cookies: UTSArray<String> = UTSArray<String>()
                    val rawData: Any? = ""
                    // The download body is the empty string converted to genericTypeT; the file is
                    // reported through tempFilePath. genericTypeT must not be null, or the !!
                    // throws inside this callback.
                    val data = UTSObject.toGenericType<Any?>(rawData, genericTypeT!!)
                    (interceptors.element.response.resolve(LimeResponseImpl(data, statusCode, header, cookies, config, errMsg, tempFilePath, "", "", ""))).then(resolve, reject)
                    return
                }
            }, fail = fun(result: DownloadFileFail) {
                var result = result
                run {
                    // Download and upload failures carry no LimeRequestSource, unlike
                    // plain-request failures.
                    val fail = LimeRequestFail(result.errCode, "lime-request", result.data, result.cause, result.errMsg)
                    (interceptors.element.response.reject(fail)).then(fun(res: LimeRequestFail): Unit = reject(res), reject)
                    return
                }
            }))
        } else if (config.method == "UPLOAD") {
            // Uploads time out after 60000 ms unless config.timeout is set.
            task = io.dcloud.uniapp.extapi.uploadFile(UploadFileOptions(mergedUrl, filePath = config.filePath, name = config.name, files = config.files, header = config.header, formData = config.formData, timeout = config.timeout ?: 60000, success = fun(result: UploadFileSuccess) {
                var result = result
                run {
                    val data = result.data
                    val statusCode = result.statusCode
                    val header = ""
                    val cookies: UTSArray<String> = UTSArray<String>()
                    val rawData: Any? = data
                    // The upload's response text goes straight to the generic conversion, without
                    // the JSON check that plain requests get.
                    val bodyData = UTSObject.toGenericType<Any?>(rawData, genericTypeT!!)
                    (interceptors.element.response.resolve(LimeResponseImpl(bodyData, statusCode, header, cookies, config, errMsg, "", "", "", ""))).then(resolve, reject)
                    return
                }
            }, fail = fun(result: UploadFileFail) {
                var result = result
                run {
                    val fail = LimeRequestFail(result.errCode, "lime-request", result.data, result.cause, result.errMsg)
                    (interceptors.element.response.reject(fail)).then(fun(res: LimeRequestFail): Unit = reject(res), reject)
                    return
                }
            }))
        } else {
            // A ref is unwrapped first, then a reactive object is copied, so the network layer
            // receives plain data.
            var data: Any? = config.data
            if (isRef(data)) {
                data = unref(data)
            }
            if (isReactive(data)) {
                // The raw object must be an IUTSObject. Its keys are assigned onto a new
                // UTSJSONObject.
                data = UTSJSONObject.assign(UTSJSONObject(), toRaw(data) as IUTSObject)
            }
            val options = RequestOptions<Any>(mergedUrl, data = data, timeout = config.timeout ?: 60000, header = config.header, method = config.method, withCredentials = config.withCredentials, firstIpv4 = config.firstIpv4, enableChunked = config.enableChunked, success = fun(result: RequestSuccess<Any>) {
                var result = result
                run {
                    val body = result.data
                    val statusCode = result.statusCode
                    val header = result.header
                    val cookies = result.cookies
                    var resultBody: Any? = null
                    // A body delivered as a JSON string is parsed before the generic conversion
                    if (UTSAndroid.`typeof`(body) == "string") {
                        try {
                            // Example: "{broken" does not end with }, so it stays a string. "
                            // {\"a\":} " passes isJSON but fails to parse, so the catch keeps the
                            // string too.
                            if (isJSON(body as String)) {
                                resultBody = JSON.parseType<Any>(body)
                            } else {
                                resultBody = body
                            }
                        } catch (e: Throwable) {
                            resultBody = body
                        }
                    } else {
                        resultBody = body
                    }
                    (interceptors.element.response.resolve(LimeResponseImpl(UTSObject.toGenericType<Any?>(resultBody, genericTypeT!!), statusCode, header, cookies, config, errMsg, "", "", "", ""))).then(resolve, reject)
                    return
                }
            }, fail = fun(result: RequestFail) {
                var result = result
                run {
                    // Records where the failed request went: the merged URL, the parts it came
                    // from and the method.
                    val source = LimeRequestSource(mergedUrl, baseURL, url, config.method)
                    val fail = LimeRequestFail(result.errCode, "lime-request", result.data, result.cause, result.errMsg, source)
                    (interceptors.element.response.reject(fail)).then(fun(res: LimeRequestFail): Unit = reject(res), reject)
                    return
                }
            })
            // The listener is typed to Any. The caller's type is applied only later, through
            // genericTypeT in the success callback.
            task = NetworkManager.getInstance().request(options, RequestNetworkListener<Any>(options, object : TypeToken<Any>() {}.type, object : TypeToken<Any>() {}.rawType.name))
        }
        // getTask is optional. It receives the task after the transport has been started.
        getTask?.invoke(task)
    }
}
