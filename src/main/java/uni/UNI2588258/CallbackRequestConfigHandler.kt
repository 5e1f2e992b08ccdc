/*
 * Sends one request described by a LimeRequestConfig once it is handed in as the argument. The
 * method field picks one of three paths: "DOWNLOAD" goes to downloadFile, "UPLOAD" goes to
 * uploadFile, and any other method goes through NetworkManager as an ordinary request. Each path
 * gets success and fail callback objects that share the same genericType, interceptors, and the
 * promise's resolve and reject. The final URL is built once by mergeUrl from baseURL, url and
 * params, before the branch is chosen. Whatever the chosen branch returns is passed to the
 * config's getTask, if one is set.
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

internal class CallbackRequestConfigHandler(private val genericType: Type?, private val interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>, private val resolve: (value: Any?) -> Unit, private val reject: (reason: Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(config: Any?): Unit {
        // The argument must be a LimeRequestConfig; any other value makes this cast throw before
        // anything is sent.
        val _config = config as LimeRequestConfig;
        val baseURL = _config.baseURL;
        val params = _config.params;
        val getTask = _config.getTask;
        val url = _config.url;
        val mergedUrl = mergeUrl(baseURL, url, params);
        // Gives e.g. "lime-request GET ok"; only the three success callbacks receive it.
        val errMsg = "lime-request " + _config.method + " ok";
        val task = if (_config.method == "DOWNLOAD") {
            // Downloads default to a 120000 ms timeout; uploads and plain requests default to
            // 60000 ms.
            downloadFile(DownloadFileOptions(url = mergedUrl, header = _config.header, filePath = _config.filePath, timeout = _config.timeout ?: 120000, success = DownloadSuccessCallback(genericType, config, errMsg, interceptors, resolve, reject), fail = DownloadFailCallback(interceptors, reject)));
        } else if (_config.method == "UPLOAD") {
            uploadFile(UploadFileOptions(url = mergedUrl, filePath = _config.filePath, name = _config.name, files = _config.files, header = _config.header, formData = _config.formData, timeout = _config.timeout ?: 60000, success = UploadSuccessCallback(genericType, config, errMsg, interceptors, resolve, reject), fail = UploadFailCallback(interceptors, reject)));
        } else {
            // The body is unwrapped in two steps. A ref is first replaced by its value. A reactive
            // object is then copied field by field from its raw target into a new UTSJSONObject,
            // so the request never receives the proxy itself.
            var data: Any? = _config.data;
            if (isRef(data)) {
                data = unref(data);
            }
            if (isReactive(data)) {
                data = UTSJSONObject.assign<UTSJSONObject>(UTSJSONObject(), toRaw(data) as IUTSObject);
            }
            // Unlike the success callbacks, the fail callback also gets mergedUrl, baseURL and
            // url, along with the config.
            val options = RequestOptions(url = mergedUrl, data = data, header = _config.header, method = _config.method, timeout = _config.timeout ?: 60000, withCredentials = _config.withCredentials, firstIpv4 = _config.firstIpv4, enableChunked = _config.enableChunked, success = RequestSuccessCallback(genericType, config, errMsg, interceptors, resolve, reject), fail = RequestFailCallback(mergedUrl, baseURL, url, config, interceptors, reject));
            NetworkManager.getInstance().request(options, RequestNetworkListener(options, RequestResultType().getType(), RequestResultRawType().getRawType().getName()));
        }
        // getTask is optional; without it the returned task is dropped.
        if (getTask != null) {
            getTask(task);
        }
    }
}
