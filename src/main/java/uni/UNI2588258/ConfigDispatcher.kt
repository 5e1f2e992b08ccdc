/*
 * Sends a merged request config to one of three platform calls, chosen by its method: a file
 * download, a file upload, or an ordinary request. Each call gets success and fail handlers that
 * share the interceptor reference and the caller's resolve and reject. Those handlers run the
 * response interceptors before the caller's promise settles. After the call starts, the task
 * handle it returns goes to the config's getTask callback, if one is set.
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

class ConfigDispatcher(
  private val genericType: Type?,
  private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
  private val resolve: (value: LimeRequestResponse<Result<UserInfo>>) -> Unit,
  private val reject: (reason: Any?) -> Unit,
) : (Any) -> Unit {
  override fun invoke(config: Any) {
    // The config arrives untyped from the interceptor chain, so this cast throws if the chain
    // resolved with anything other than a LimeRequestConfig.
    val baseURL = (config as LimeRequestConfig).baseURL
    val params = config.params
    val getTask = config.getTask
    val url = config.url
    var mergedUrl = mergeUrl(baseURL, url, params)
    // The method name is built into the message, so POST gives "lime-request POST ok", which the
    // success handlers put on the response.
    val errMsg = "lime-request ${config.method} ok"
    val task = when (config.method) {
      "DOWNLOAD" -> {
        // With no timeout set, a download gets 120000 ms, twice the 60000 ms used for uploads and
        // ordinary requests.
        downloadFile(DownloadFileOptions(url = mergedUrl, header = config.header, filePath = config.filePath, timeout = config.timeout ?: 120000, success = DownloadSuccessHandler(genericType, config, errMsg, interceptors, resolve as (Any?) -> Any?, reject), fail = DownloadFailHandler(interceptors, reject)))
      }
      "UPLOAD" -> {
        uploadFile(UploadFileOptions(url = mergedUrl, filePath = config.filePath, name = config.name, files = config.files, header = config.header, formData = config.formData, timeout = config.timeout ?: 60000, success = UserInfoUploadSuccessHandler(genericType, config, errMsg, interceptors, resolve, reject), fail = UploadFailHandler(interceptors, reject)))
      }
      else -> {
        var data: Any? = config.data
        // A ref is unwrapped before the reactive check because unwrapping can yield a reactive
        // object, which is then copied from its raw value into a plain UTSJSONObject.
        if (isRef(data)) {
          data = unref(data)
        }
        if (isReactive(data)) {
          data = UTSJSONObject.assign(UTSJSONObject(), toRaw(data) as IUTSObject)
        }
        val options = RequestOptions(url = mergedUrl, data = data, header = config.header, method = config.method, timeout = config.timeout ?: 60000, withCredentials = config.withCredentials, firstIpv4 = config.firstIpv4, enableChunked = config.enableChunked, success = RequestSuccessHandler(genericType, config, errMsg, interceptors, resolve, reject), fail = RequestFailHandler(mergedUrl, baseURL, url, config, interceptors, reject))
        // The listener carries the full Result<UserInfo> type and its raw class name for
        // converting the response, and whatever request returns becomes this branch's task.
        NetworkManager.getInstance().request(options, RequestNetworkListener<Result<UserInfo>>(options, ResultUserInfoTypeToken().type, ResultUserInfoRawTypeToken().rawType.name))
      }
    }
    // getTask only receives the handle after the call has started.
    getTask?.invoke(task)
  }
}
