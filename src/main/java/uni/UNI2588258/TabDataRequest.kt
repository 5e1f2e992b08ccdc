/*
 * Sends one request config as a download, an upload or an ordinary HTTP request, and settles the
 * caller's promise callbacks through the response interceptors. An instance is invoked with the
 * config. The method string picks the branch, and each branch builds options whose success and
 * fail callbacks route outcomes through `interceptors.element.response` before calling `resolve`
 * or `reject`. The ordinary branch decodes the body as `Result<UTSArray<TabItem>>` using
 * `genericType`. Last, the `task` value is passed to `getTask` when the config supplies one.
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
import io.dcloud.uts.gson.reflect.TypeToken

import java.lang.reflect.Type

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions

/**
 * `interceptors` is a `Ref.ObjectRef`, and the callbacks read its `element` only when they run, so
 * they use whichever interceptors it holds at that moment.
 */
public class TabDataRequest(
    private val genericType: Type?,
    private val interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>,
    private val resolve: (res: Any?) -> Unit,
    private val reject: (res: Any?) -> Unit
) : Function1<Any, Unit> {
    /**
     * Any argument that is not a `LimeRequestConfig` fails this cast with a `ClassCastException`
     * before any request starts.
     */
    override fun invoke(config: Any): Unit {
        val config: LimeRequestConfig = config as LimeRequestConfig
        val baseURL: String? = config.baseURL
        val params: UTSJSONObject? = config.params
        val getTask: ((task: Any) -> Unit)? = config.getTask
        val url: String = config.url
        // All three branches use `finalUrl`. Only the ordinary request's failure records `baseURL`
        // and `url` separately in `LimeRequestSource`.
        val finalUrl = mergeUrl(baseURL, url, params)
        val method = config.method
        // The comparison is exact and case-sensitive. Any other value, such as "GET" or
        // "download", takes the ordinary request branch.
        val task = if (method == "DOWNLOAD") {
            // A null timeout becomes 120000 for downloads, while the other two branches default to
            // 60000.
            downloadFile(DownloadFileOptions(url = finalUrl, header = config.header, filePath = config.filePath, timeout = config.timeout ?: 120000, success = DownloadSuccessCallback(genericType, config, "lime-request " + config.method + " ok", interceptors, resolve, reject), fail = DownloadFailCallback(interceptors, reject)))
        } else if (method == "UPLOAD") {
            // An upload failure is wrapped without source info. Whether the interceptor's reject
            // step fulfils or rejects, its value goes to `reject`, so a failed upload never
            // reaches `resolve`.
            uploadFile(UploadFileOptions(url = finalUrl, filePath = config.filePath, name = config.name, files = config.files, header = config.header, formData = config.formData, timeout = config.timeout ?: 60000, success = UploadSuccessCallback(genericType, config, "lime-request " + config.method + " ok", interceptors, resolve, reject), fail = { error: UploadFileFail ->
                val fail = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg)
                interceptors.element.response.reject.invoke(fail)
                .then({ res -> reject.invoke(res) }, reject)
            }))
        } else {
            // `data` is unwrapped first: a ref gives its value, and a reactive value has its raw
            // properties assigned into a new `UTSJSONObject`.
            val netOptions = RequestOptions(
                url = finalUrl,
                data = (if (isRef(config.data)) unref(config.data) else config.data).let { data ->
                    if (isReactive(data)) {
                        UTSJSONObject.assign(UTSJSONObject(), toRaw(data) as IUTSObject)
                    } else {
                        data
                    }
                },
                header = config.header,
                method = config.method,
                timeout = config.timeout ?: 60000,
                withCredentials = config.withCredentials,
                firstIpv4 = config.firstIpv4,
                enableChunked = config.enableChunked,
                success = { res: RequestSuccess<Result<UTSArray<TabItem>>> ->
                    var result: Any? = res.data
                    val statusCode: Number = res.statusCode
                    val header = res.header
                    // A string body holding JSON is parsed into the expected result type
                    if (UTSAndroid.`typeof`(result) == "string") {
                        // If parsing throws, the error is swallowed and `result` stays the
                        // original string, which `toGenericType` then receives unchanged.
                        try {
                            // A string that `isJSON` rejects is also left as the raw string.
                            if (isJSON(result as String)) {
                                result = if (Result::class == String::class) result as Result<UTSArray<TabItem>>
                                else JSON.parseObject<Result<UTSArray<TabItem>>>(result)
                            }
                        } catch (e: Throwable) {
                        }
                    }
                    val data = UTSObject.toGenericType<Result<UTSArray<TabItem>>>(result, genericType!!)
                    val response = LimeResponseImpl<Result<UTSArray<TabItem>>>(data, statusCode, header, res.cookies, config, "lime-request " + config.method + " ok", "", "", "", "")
                    interceptors.element.response.resolve.invoke(response)
                    .then(resolve, reject)
                },
                fail = { err: RequestFail ->
                    val sourceInfo = LimeRequestSource(finalUrl, baseURL, url, config.method)
                    val fail = LimeRequestFail(err.errCode, "lime-request", err.data, err.cause, err.errMsg, sourceInfo)
                    interceptors.element.response.reject.invoke(fail)
                    .then({ res -> reject.invoke(res) }, reject)
                }
            )
            // The anonymous `TypeToken` subclasses keep the generic argument at runtime, so the
            // listener gets both the full `Type` and the raw class name of `Result`.
            val listener = RequestNetworkListener(netOptions, object : TypeToken<Result<UTSArray<TabItem>>>() {}.type, object : TypeToken<Result<UTSArray<TabItem>>>() {}.rawType.name)
            NetworkManager.getInstance().request(netOptions, listener)
            
        }
        
        // This runs right after the request is started, not after it completes. A null `getTask`
        // skips it.
        getTask?.invoke(task)
    }
}
