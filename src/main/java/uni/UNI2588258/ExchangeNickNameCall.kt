/*
 * Runs one network call through a configurable interceptor pipeline and hands the outcome to a
 * resolve or reject callback. The default and per-call configs are combined and passed through the
 * request interceptors. The resulting config's method then selects a download, an upload or a
 * general request. Every success is wrapped in a LimeResponseImpl, and every failure in a
 * LimeRequestFail, before it goes through the response interceptors. The returned task is passed
 * to the config's optional getTask hook once the call has been dispatched.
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
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.gson.reflect.TypeToken
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions

/**
 * The class is itself a function taking resolve and reject callbacks. genericType is the target
 * type that response data is converted to before it reaches the interceptors.
 */
internal class ExchangeNickNameCall(
    private val request: Request,
    private val callConfig: LimeRequestConfig,
    private val genericType: Type
) : ((LimeRequestResponse<Result<Any>>) -> Unit, (res: Any) -> Unit) -> Unit {
    /**
     * Nothing is sent until the request interceptor chain settles, so every later step reads its
     * input from the interceptor result, not from the merged config.
     */
    override fun invoke(
        resolve: (LimeRequestResponse<Result<Any>>) -> Unit,
        reject: (res: Any) -> Unit
    ) {
        val interceptors = request.interceptors
        // callConfig and the request's defaultConfig are combined here, so a per-call setting can
        // sit alongside shared defaults.
        val mergedConfig = mergeConfig(request.defaultConfig, callConfig)
        interceptors.request.resolve(mergedConfig)
            .then { config ->
                val mergedUrl = mergeUrl(config.baseURL, config.url, config.params)
                // The message records the method, for example "lime-request POST ok", and is
                // shared by all three success paths.
                val errMsg = "lime-request ${config.method} ok"
                // Matching is exact, so only the uppercase strings DOWNLOAD and UPLOAD pick the
                // file branches; any other method falls through to a general request. Downloads
                // default to a 120000 timeout and the other branches to 60000.
                val requestTask: Any = when (config.method) {
                    "DOWNLOAD" -> downloadFile(
                        DownloadFileOptions(
                            mergedUrl,
                            config.header,
                            config.filePath,
                            config.timeout ?: 120000,
                            ExchangeNickNameDownloadSuccessHandler(
                                genericType,
                                config,
                                errMsg,
                                interceptors,
                                resolve as (Any) -> Unit,
                                reject
                            ),
                            ExchangeNickNameDownloadFailHandler(interceptors, reject)
                        )
                    )
                    "UPLOAD" -> uploadFile(
                        UploadFileOptions(
                            mergedUrl,
                            config.filePath,
                            config.name,
                            config.files,
                            config.header,
                            config.formData,
                            config.timeout ?: 60000,
                            ExchangeNickNameUploadSuccessHandler(
                                genericType,
                                config,
                                errMsg,
                                interceptors,
                                resolve as (Any) -> Unit,
                                reject
                            ),
                            { error ->
                                val failRes = LimeRequestFail(
                                    errCode = error.errCode,
                                    type = "lime-request",
                                    data = error.data,
                                    cause = error.cause,
                                    errMsg = error.errMsg
                                )
                                // Both outcomes of the response reject chain end in reject, so an
                                // interceptor can reshape a failure but cannot turn it into a
                                // success. Unlike the general request path, this failure carries
                                // no source.
                                interceptors.response.reject(failRes).then({ reject(it) }, reject)
                            }
                        )
                    )
                    else -> {
                        // A ref is unwrapped first so that the reactive check below sees the
                        // underlying value.
                        var requestData = config.data
                        if (isRef(requestData)) {
                            requestData = unref(requestData)
                        }
                        // Reactive proxies are sent as plain JSON objects
                        val body = if (isReactive(requestData))
                            // The raw object is copied into a fresh UTSJSONObject, so the body
                            // sent is a plain snapshot rather than the live proxy.
                            UTSJSONObject.assign(UTSJSONObject(), toRaw(requestData) as IUTSObject)
                        else requestData
                        val options = RequestOptions<Result<Any>>(
                            mergedUrl,
                            body,
                            config.header,
                            config.method,
                            config.timeout ?: 60000,
                            null,
                            null,
                            null,
                            config.withCredentials,
                            config.firstIpv4,
                            config.enableChunked,
                            { res ->
                                var responseData = res.data
                                val statusCode = res.statusCode
                                val headers = res.header
                                val cookies = res.cookies
                                // Only string bodies that look like JSON are parsed. If parsing
                                // throws, the error is swallowed and the raw string is kept.
                                if (UTSAndroid.`typeof`(responseData) == "string") {
                                    try {
                                        if (isJSON(responseData as String)) {
                                            responseData =
                                                JSON.parse<Result<Any>>(responseData)
                                        }
                                    } catch (_: Throwable) {

                                    }
                                }
                                // The data is converted to the caller's genericType whether it is
                                // a parsed object or a leftover string.
                                val data = UTSObject.toGenericType<Any?>(responseData, genericType)
                                // The four trailing empty strings fill the remaining positional
                                // fields, which this path does not use.
                                val response = LimeResponseImpl(
                                    data = data,
                                    statusCode = statusCode,
                                    header = headers,
                                    cookies = cookies,
                                    config = config,
                                    errMsg = errMsg,
                                    "",
                                    "",
                                    "",
                                    ""
                                )
                                // The interceptor's result is cast back to the response type
                                // before it is handed to resolve.
                                interceptors.response.resolve(response).then({ resolve(it as LimeRequestResponse<Result<Any>>) }, reject)
                            },
                            { error ->
                                val source = LimeRequestSource(
                                    url = mergedUrl,
                                    baseURL = config.baseURL,
                                    relativeURL = config.url,
                                    method = config.method
                                )
                                // This failure records the full URL, the base and relative parts
                                // and the method, so handlers can tell which call failed.
                                val failRes = LimeRequestFail(
                                    errCode = error.errCode,
                                    type = "lime-request",
                                    data = error.data,
                                    cause = error.cause,
                                    errMsg = error.errMsg,
                                    source = source
                                )
                                interceptors.response.reject(failRes).then({ reject(it) }, reject)
                            }
                        )
                        // The listener receives both the Type and its raw class name for
                        // Result<Any>. Anonymous TypeToken subclasses keep the generic argument
                        // available at runtime.
                        val type = object : TypeToken<Result<Any>>() {}.type
                        val typeName = object : TypeToken<Result<Any>>() {}.rawType.name
                        NetworkManager.getInstance()
                            .request(options, RequestNetworkListener(options, type, typeName))
                    }
                }
                // The default branch yields the value returned by NetworkManager's request call.
                // getTask is skipped when it is null.
                config.getTask?.invoke(requestTask)
            }.catch { err ->
                reject(err)
            }
    }
}
