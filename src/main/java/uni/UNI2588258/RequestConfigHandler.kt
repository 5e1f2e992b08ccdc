/*
 * Sends a config that has passed the request interceptors to one of three transports, chosen by
 * method: downloadFile for "DOWNLOAD", uploadFile for "UPLOAD", and the NetworkManager request for
 * anything else. Each outcome is wrapped as a LimeResponseImpl or LimeRequestFail and sent through
 * the shared response interceptors before it reaches the caller's resolve or reject. Once a
 * transport has started, the task object is passed to getTask if one is set.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.extapi.uploadFile
import io.dcloud.uniapp.vue.isReactive
import io.dcloud.uniapp.vue.isRef
import io.dcloud.uniapp.vue.toRaw
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.IUTSObject
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniNetwork.DownloadTask
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestTask
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess
import uts.sdk.modules.DCloudUniNetwork.UploadTask

/**
 * Serves as the then callback of the request-interceptor promise, so config arrives untyped and is
 * cast on entry; a value that is not a LimeRequestConfig throws ClassCastException.
 */
class RequestConfigHandler(val genericType: Type, val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>, val resolve: (res: LimeRequestResponse<Result<IndexData>>) -> Unit, val reject: (err: Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(config: Any?) {
        val config_ = config as LimeRequestConfig
        val baseURL = config_.baseURL
        val params = config_.params
        val getTask = config_.getTask
        val url = config_.url
        // The final address is built once and shared by all branches; the plain branch also passes
        // baseURL and url to its failure source.
        val mergedUrl = mergeUrl(baseURL, url, params)
        // Fixed success text, such as "lime-request GET ok", stored on every successful response.
        val errMsg = "lime-request ${config_.method} ok"
        // Method matching is exact and case-sensitive, so "download" does not match "DOWNLOAD" and
        // falls through to the plain request branch; the value of the if expression becomes task.
        val task = if (config_.method == "DOWNLOAD") {
            // Downloads default to a 120000 timeout, twice the 60000 used by the other branches.
            downloadFile(DownloadFileOptions(
                url = mergedUrl,
                header = config_.header,
                filePath = config_.filePath,
                timeout = config_.timeout ?: 120000,
                success = object : (DownloadFileSuccess) -> Unit {
                    override fun invoke(r: DownloadFileSuccess) {
                        // The response data is the temporary file path converted to genericType,
                        // and header and cookies are left empty.
                        val downloadResult = LimeResponseImpl<Any?>(UTSObject.toGenericType<Any?>(r.tempFilePath, genericType), r.statusCode, UTSJSONObject(), UTSArray<String>(), config as LimeRequestConfig, errMsg, "", "", "", "")
                        (interceptors.element.response.resolve.invoke(downloadResult) as UTSPromise<Any?>).then(object : (Any?) -> Unit {
                            override fun invoke(res: Any?) {
                                // Whatever the response resolve interceptor yields is cast to the
                                // typed response and delivered; a rejected interceptor promise
                                // goes straight to reject.
                                resolve(res as LimeRequestResponse<Result<IndexData>>)
                            }
                        }, reject)
                    }
                },
                fail = object : (DownloadFileFail) -> Unit {
                    override fun invoke(error: DownloadFileFail) {
                        // Source is null here, whereas plain request failures carry a
                        // LimeRequestSource.
                        val err = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg, null)
                        (interceptors.element.response.reject.invoke(err) as UTSPromise<Any?>).then(object : (Any?) -> Unit {
                            override fun invoke(res: Any?) {
                                // Even when the reject interceptor resolves its promise, the value
                                // still goes to reject, so an interceptor can reshape an error but
                                // cannot turn it into a success.
                                reject(res)
                            }
                        }, reject)
                    }
                }
            ))
        } else if(config_.method == "UPLOAD") {
            uploadFile(UploadFileOptions(
                url = mergedUrl,
                filePath = config_.filePath,
                name = config_.name,
                files = config_.files,
                header = config_.header,
                formData = config_.formData,
                timeout = config_.timeout ?: 60000,
                success = object : (UploadFileSuccess) -> Unit {
                    override fun invoke(r: UploadFileSuccess) {
                        // For uploads, the server body r.data becomes the response data, not a
                        // file path.
                        var uploadResult = LimeResponseImpl<Any?>(UTSObject.toGenericType<Any?>(r.data, genericType), r.statusCode, UTSJSONObject(), UTSArray<String>(), config as LimeRequestConfig, errMsg, "", "", "", "")
                        (interceptors.element.response.resolve.invoke(uploadResult) as UTSPromise<Any?>).then(object : (Any?) -> Unit {
                            override fun invoke(res: Any?) {
                                resolve(res as LimeRequestResponse<Result<IndexData>>)
                            }
                        }, reject)
                    }
                },
                fail = object : (UploadFileFail) -> Unit {
                    override fun invoke(error: UploadFileFail) {
                        // As in the download branch, only the interceptor chain rejects here.
                        val err = LimeRequestFail(error.errCode, "lime-request", error.data, error.cause, error.errMsg, null)
                        (interceptors.element.response.reject.invoke(err) as UTSPromise<Any?>).then(object : (Any?) -> Unit {
                            override fun invoke(res: Any?) {
                                reject(res)
                            }
                        }, reject)
                    }
                }
            ))
        } else {
            // A ref is unwrapped first, so a ref that wraps a reactive object is also caught by
            // the reactive check below.
            var data = config_.data
            if (isRef(data)){
                data = unref(data)
            }
            // A reactive proxy is copied shallowly from its raw target into a new UTSJSONObject,
            // so the network layer receives plain data.
            if (isReactive(data)) {
                data = UTSJSONObject.assign(
                    UTSJSONObject(),
                    toRaw(data) as IUTSObject)
            }
            // Success and failure go to separate handler classes that share this call's
            // interceptors, resolve and reject.
            val options = RequestOptions<Result<IndexData>>(
                url = mergedUrl,
                data = data,
                header = config_.header,
                method = config_.method,
                timeout = config_.timeout ?: 60000,
                dataType = null,
                responseType = null,
                sslVerify = null,
                withCredentials = config_.withCredentials,
                firstIpv4 = config_.firstIpv4,
                enableChunked = config_.enableChunked,
                success = ResponseSuccessHandler(genericType, config, errMsg, interceptors, resolve, reject),
                fail = RequestFailHandler(mergedUrl, baseURL, url, config, interceptors, reject)
            )
            // Both the full parameterized type and the raw class name of Result<IndexData> are
            // handed to the listener along with the options.
            val type = ResultTypeToken().getType()
            val name = ResultRawTypeToken().getRawType().getName()
            NetworkManager.getInstance().request(options, RequestNetworkListener<Result<IndexData>>(options, type, name))
        }
        // getTask is optional; in the plain branch, task holds whatever the NetworkManager request
        // call returned.
        if (getTask != null) {
            getTask(task)
        }
    }
}
