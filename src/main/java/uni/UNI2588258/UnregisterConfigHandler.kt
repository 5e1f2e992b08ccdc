/*
 * Sends the request described by an intercepted config and routes its outcome back through the
 * response interceptors. The method field picks one of three paths: DOWNLOAD goes to downloadFile,
 * UPLOAD goes to uploadFile, and any other value goes to NetworkManager.request. Each path gets
 * its own success and fail handler, all sharing the same interceptors reference, resolve and
 * reject. If the config carries getTask, it receives the created task object.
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

internal class UnregisterConfigHandler(
  private val genericTypeT: Type,
  private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
  private val resolve: (res: LimeRequestResponse<Result<Any>>) -> Unit,
  private val reject: (reason: Any?) -> Unit
) : (Any) -> Unit {
  override fun invoke(config: Any) {
    // The interceptor chain yields Any; this cast throws ClassCastException if an interceptor
    // produced something other than a LimeRequestConfig.
    config as LimeRequestConfig
    val baseURL = config.baseURL
    val params = config.params
    val getTask = config.getTask
    // requestMethod first holds the path so mergeUrl can join baseURL, path and params, and it is
    // reassigned to the method right after.
    var requestMethod = config.url
    val url = mergeUrl(baseURL, requestMethod, params)
    // Reported as errMsg on every successful response, e.g. "lime-request GET ok" for method GET.
    val errMsg = "lime-request " + config.method + " ok"
    requestMethod = config.method
    var requestTask: Any? = null
    // When config.timeout is null, downloads default to a 120000 ms timeout, while uploads and
    // plain requests default to 60000 ms.
    if (requestMethod == "DOWNLOAD") requestTask = downloadFile(
      DownloadFileOptions(
        url = url,
        header = config.header,
        filePath = config.filePath,
        timeout = if (config.timeout != null) config.timeout!! else 120000,
        success = UnregisterDownloadSuccessHandler(this.genericTypeT, config, errMsg, this.interceptors, this.resolve, this.reject),
        fail = UnregisterDownloadFailHandler(this.interceptors, this.reject)
      )
    ) else if (requestMethod == "UPLOAD") requestTask = uploadFile(
      UploadFileOptions(
        url = url,
        filePath = config.filePath,
        name = config.name,
        files = config.files,
        header = config.header,
        formData = config.formData,
        timeout = if (config.timeout != null) config.timeout!! else 60000,
        success = UnregisterUploadSuccessHandler(this.genericTypeT, config, errMsg, this.interceptors, this.resolve, this.reject),
        fail = UnregisterUploadFailHandler(this.interceptors, this.reject)
      )
    ) 
    else {
      var data = config.data
      // A ref is unwrapped to its current value so the payload is the data itself, not the ref
      // wrapper.
      if (isRef(data)) {
        data = unref(data)
      }
      // Reactive data is sent as a plain copy of its raw object
      val requestData = if (isReactive(data)) UTSJSONObject.assign(UTSJSONObject(), toRaw(data) as IUTSObject) else data
      val options = RequestOptions(
        url = url,
        data = requestData,
        header = config.header,
        method = config.method,
        timeout = if (config.timeout != null) config.timeout!! else 60000,
        withCredentials = config.withCredentials,
        firstIpv4 = config.firstIpv4,
        enableChunked = config.enableChunked,
        success = UnregisterRequestSuccessHandler(
          this.genericTypeT,
          config,
          errMsg,
          this.interceptors,
          this.resolve,
          this.reject
        ),
        fail = UnregisterRequestFailHandler(
          url,
          baseURL,
          config.url,
          config,
          this.interceptors,
          this.reject
        )
      )
      // The network layer receives both the full generic type and the raw class name of
      // Result<Any>, taken from two type tokens.
      val type = RequestTypeToken().type
      val name = RequestRawTypeToken().rawType.name
      requestTask = NetworkManager.getInstance().request(
        options,
        RequestNetworkListener(options, type, name)
      )
    }
    // getTask runs synchronously inside this call, after the task has been created.
    if (getTask != null) {
      getTask(requestTask!!)
    }
  }
}
