/*
 * Takes a request config that has already passed the request interceptors and starts the matching
 * network operation: a download for method DOWNLOAD, an upload for UPLOAD, and a plain request for
 * any other method. Each branch builds its options from the merged URL and the config. It attaches
 * success and fail handlers that share one interceptors reference and the same resolve and reject
 * callbacks. Those handlers run the response interceptors before settling the caller's promise.
 * The task value produced by the chosen branch is then given to the config's getTask callback.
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

/**
 * genericTypeT is the target type for decoded response data. interceptors is a shared box that the
 * handlers read later, so they use whatever it holds when the response arrives.
 */
class SendSmsCodeConfigHandler(
    private val genericTypeT: Type,
    private val interceptors: Ref.ObjectRef<*>,
    private val resolve: (Any?) -> Unit,
    private val reject: (Any?) -> Unit
) : (Any) -> Unit {
    override fun invoke(config: Any) {
        // The cast throws ClassCastException if anything other than a LimeRequestConfig is passed
        // in.
        val config = config as LimeRequestConfig
        val baseURL = config.baseURL
        val params = config.params
        val getTask = config.getTask
        val url = config.url
        // mergeUrl combines the base URL, path and query params into the one URL that all three
        // branches use and that the request fail handler records.
        val mergedUrl = mergeUrl(baseURL, url, params)
        // For example, a POST config gives "lime-request POST ok", which the success handlers
        // receive as errMsg.
        val tips = "lime-request " + config.method + " ok"
        val task = when (config.method) {
            "DOWNLOAD" -> {
                downloadFile(
                    DownloadFileOptions(
                        url = mergedUrl,
                        header = config.header,
                        filePath = config.filePath,
                        timeout = config.timeout ?: 120000,
                        success = GenPagesLoginLoginSendSmsCodeDownloadSuccess(
                            genericTypeT = genericTypeT,
                            config = config,
                            errMsg = tips,
                            interceptors = interceptors,
                            resolve = resolve,
                            reject = reject
                        ),
                        fail = GenPagesLoginLoginSendSmsCodeDownloadFail(
                            interceptors = interceptors,
                            reject = reject
                        )
                    )
                )
            }
            "UPLOAD" -> {
                uploadFile(
                    UploadFileOptions(
                        url = mergedUrl,
                        filePath = config.filePath,
                        name = config.name,
                        files = config.files,
                        header = config.header,
                        formData = config.formData,
                        timeout = config.timeout ?: 60000,
                        success = GenPagesLoginLoginSendSmsCodeUploadSuccess(
                            genericTypeT = genericTypeT,
                            config = config,
                            errMsg = tips,
                            interceptors = interceptors,
                            resolve = resolve,
                            reject = reject
                        ),
                        fail = SendSmsCodeUploadFailHandler(
                            interceptors = interceptors,
                            reject = reject
                        )
                    )
                )
            }
            else -> {
                val options = RequestOptions(
                    url = mergedUrl,
                    data = run {
                        // A ref is unwrapped to its value. A reactive object's raw contents are
                        // then copied into a new UTSJSONObject, so the request carries plain data
                        // rather than a proxy.
                        var outData: Any? = config.data
                        if (isRef(outData)) {
                            outData = unref(outData)
                        }
                        if (isReactive(outData)) {
                            outData = UTSJSONObject.assign(UTSJSONObject(), toRaw(outData) as IUTSObject)
                        }
                        outData
                    }
,
                    header = config.header,
                    method = config.method,
                    timeout = config.timeout ?: 60000,
                    withCredentials = config.withCredentials,
                    firstIpv4 = config.firstIpv4,
                    enableChunked = config.enableChunked,
                    success = SendSmsCodeRequestSuccessHandler(
                        genericTypeT = genericTypeT,
                        config = config,
                        errMsg = tips,
                        interceptors = interceptors,
                        resolve = resolve,
                        reject = reject
                    ),
                    fail = SendSmsCodeRequestFailHandler(
                        mergedUrl = mergedUrl,
                        baseURL = baseURL,
                        url = url,
                        config = config,
                        interceptors = interceptors,
                        reject = reject
                    )
                )
                // This branch calls NetworkManager directly, with a listener built from the
                // Result<Any> type and its raw class name. The value returned by request becomes
                // task.
                val type = SendSmsCodeTypeToken().type
                val name = SendSmsCodeRawTypeToken().rawType.name
                NetworkManager.getInstance().request(options, RequestNetworkListener<Result<Any>>(options, type, name))
            }
        }
        // getTask is optional; when it is null, no task is reported.
        getTask?.invoke(task)
        return
    }
}
