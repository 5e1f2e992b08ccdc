/*
 * Starts the network call for a config that has passed the request interceptors, and picks
 * download, upload or an ordinary request by the config's method. Each branch builds the platform
 * options with success and fail handlers. All of these handlers share one interceptors reference,
 * so every result passes through the response interceptors before it reaches resolve or reject.
 * Whatever the chosen call returns is handed to the optional getTask callback.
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
 * Used as the then-callback of the request interceptor chain. genericTypeT is the target type for
 * response data, and interceptors is shared by reference with every handler created here.
 */
internal class GetRequestConfigHandler(
    private val genericTypeT: Type,
    private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
    private val resolve: (res: Any?) -> Unit,
    private val reject: (res: Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(config: Any?) {
        val thisConfig = config as LimeRequestConfig
        val baseURL = thisConfig.baseURL;
        val params = thisConfig.params;
        val getTask = thisConfig.getTask;
        val url = mergeUrl(baseURL, thisConfig.url, params);
        // For method GET this gives "lime-request GET ok", which is passed to the success handler
        // as its errMsg.
        val errMsg = "lime-request " + thisConfig.method + " ok";


        // The if-expression takes the value of each branch's last expression, so theTask holds
        // what downloadFile, uploadFile or NetworkManager.request returns. Downloads default to a
        // 120000 timeout and the other two to 60000.
        val theTask: Any = if (thisConfig.method == "DOWNLOAD") {
            downloadFile(
                DownloadFileOptions(
                    url,
                    thisConfig.header,
                    filePath = thisConfig.filePath,
                    timeout = (thisConfig.timeout ?: 120000),
                    success = GetDownloadFileSuccessHandler(
                        genericTypeT,
                        config,
                        errMsg,
                        interceptors,
                        resolve,
                        reject
                    ),
                    fail = GetDownloadFileFailHandler(interceptors, reject)
                )
            )
        } else if (thisConfig.method == "UPLOAD") {
            val options = UploadFileOptions(
                url,
                filePath = thisConfig.filePath,
                name = thisConfig.name,
                files = thisConfig.files,
                header = thisConfig.header,
                formData = thisConfig.formData,
                timeout = thisConfig.timeout ?: 60000,
                success = GetUploadFileSuccessHandler(
                    genericTypeT,
                    config,
                    errMsg,
                    interceptors,
                    resolve,
                    reject
                ),
                fail = GetUploadFileFailHandler(interceptors, reject)
            )
            uploadFile(options)
        } else {
            // The ref is unwrapped first, so a ref that holds a reactive object is then copied as
            // well.
            var raw: Any? = thisConfig.data;
            if (isRef(raw)) {
                raw = unref(raw);
            }
            if (isReactive(raw)) {
                // A reactive value is replaced by a shallow copy of its raw object in a new
                // UTSJSONObject, so the request carries plain data instead of the reactive proxy.
                raw = UTSJSONObject.assign(
                    UTSJSONObject(),
                    toRaw(raw) as IUTSObject
                )
            }
            val options = RequestOptions(
                url,
                raw,
                thisConfig.header,
                thisConfig.method,
                thisConfig.timeout ?: 60000,
                withCredentials = thisConfig.withCredentials,
                firstIpv4 = thisConfig.firstIpv4,
                enableChunked = thisConfig.enableChunked,
                success = GetRequestSuccessHandler(
                    genericTypeT,
                    config,
                    errMsg,
                    interceptors,
                    resolve,
                    reject
                ),
                fail = GetRequestFailHandler(
                    url,
                    baseURL,
                    thisConfig.url,
                    config,
                    interceptors,
                    reject
                )
            )


            // The listener gets the type and the raw class name of TypeToken<Any?>, which are
            // Object and java.lang.Object.
            NetworkManager.getInstance().request(options, RequestNetworkListener(
                options,
                object : TypeToken<Any?>() {}.getType(),
                object : TypeToken<Any?>() {}.getRawType().name
            ))
        }
        // getTask is called synchronously once the call has been started, and only when the config
        // supplies it.
        if (getTask != null) {
            getTask(theTask);
        }
    }
}
