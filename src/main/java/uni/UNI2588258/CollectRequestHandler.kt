/*
 * Sends one request described by a LimeRequestConfig and delivers its outcome through the response
 * interceptors to the resolve and reject callbacks it was built with. The method field picks the
 * path: "DOWNLOAD" and "UPLOAD" go to the file APIs, and any other value goes through
 * NetworkManager as a normal request. Every success is wrapped in a LimeResponseImpl and every
 * failure in a LimeRequestFail before reaching the interceptors. The task object from the chosen
 * branch is handed to getTask when the config has one.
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
import io.dcloud.uts.UTSPromise
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.RequestTask
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions

/**
 * As a Function1<Any, Unit>, an instance can be called directly with a config; genericTypeT is the
 * target type for converting the response data on each branch.
 */
class CollectRequestHandler(private val genericTypeT:Type,private val interceptors:LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>,private val resolve:(res:LimeRequestResponse<Result<Any?>>)->Unit,private val reject:(error:Any)->Unit):Function1<Any,Unit> {

    override fun invoke(config:Any) {
        // The cast throws ClassCastException when the argument is not a LimeRequestConfig.
        var config = config as LimeRequestConfig
        val baseURL = config.baseURL
        val params = config.params
        val getTask = config.getTask
        // mergeUrl builds the final URL from baseURL, config.url and params, and every branch uses
        // that URL.
        val url: String = mergeUrl(baseURL, config.url, params)
        // The same message, for example "lime-request GET ok", is set on every successful
        // response.
        val okMessage:String = "lime-request ${config.method} ok"

        // If no timeout is given, downloads default to 120000, twice the 60000 used by the upload
        // and plain-request branches. The download body is converted from an empty string because
        // the result is the file at tempFilePath. In each branch, whether the interceptor chain
        // resolves or rejects, the outcome goes to the outer reject.
        val task = if (config.method == "DOWNLOAD") {
            downloadFile(
                DownloadFileOptions(
                    url,
                    header = config.header,
                    filePath = config.filePath,
                    timeout = config.timeout ?: 120000,
                    success = { res ->
                        val response:LimeResponseImpl<Any?> = LimeResponseImpl(UTSObject.toGenericType("",genericTypeT),res.statusCode,tempFilePath = res.tempFilePath,config = config, errMsg = okMessage)
                            (interceptors.response.resolve(response) as UTSPromise).then(resolve, reject)
                    },
                    fail = { error ->
                        LimeRequestFail(errCode = error.errCode,type = "lime-request",data = error.data,cause = error.cause,errMsg = error.errMsg).also { err ->
                            (interceptors.response.reject(err) as UTSPromise).then({ errNew -> reject(errNew) }, reject)
                        }
                    }
                )
            )
        } else if (config.method == "UPLOAD") {
            // Unlike the plain request branch, upload failures carry no LimeRequestSource.
            uploadFile(
                UploadFileOptions(
                    url = url,
                    filePath = config.filePath,
                    name = config.name,
                    files = config.files,
                    header = config.header,
                    formData = config.formData,
                    timeout = config.timeout ?: 60000,
                    success = { res ->
                        val response:LimeResponseImpl<Any?> = LimeResponseImpl(UTSObject.toGenericType(res.data,genericTypeT),res.statusCode,config = config, errMsg = okMessage)
                        // Execute response interceptors
                        (interceptors.response.resolve(response) as UTSPromise).then(resolve, reject)
                    },
                    fail = { error ->
                        LimeRequestFail(errCode = error.errCode,type = "lime-request",data = error.data,cause = error.cause,errMsg = error.errMsg).also { err ->
                            (interceptors.response.reject(err) as UTSPromise).then({ errNew -> reject(errNew) }, reject)
                        }
                    }
                )
            )
        } else {
            var data: Any? = config.data
            // Ref-wrapped data is unwrapped first, so the network layer gets the inner value and
            // not the ref.
            data = (if(isRef(data)){
                unref(data)
            } else data)
            // A reactive proxy is copied from its raw target into a new UTSJSONObject. Other
            // values, including null, are sent as they are.
            val requestData = if(isReactive(data)){
                UTSJSONObject.assign(UTSJSONObject(), toRaw(data) as IUTSObject)
            } else data

            // The success path converts the body to genericTypeT. The fail path attaches a
            // LimeRequestSource so interceptors can see the full URL, the baseURL and the relative
            // URL that failed.
            val options = RequestOptions(
                url = url,
                data = requestData,
                header = config.header,
                method = config.method,
                timeout = config.timeout ?: 60000,
                withCredentials = config.withCredentials,
                firstIpv4 = config.firstIpv4,
                enableChunked = config.enableChunked,
                success = { res:RequestSuccess<Result<Any?>> ->
                    var result: Any? = res.data

                    // A JSON string body is parsed into a Result before conversion
                    if(UTSAndroid.`typeof`(result) == "string"){
                        // Parse errors are ignored, so the raw string is kept. A string that
                        // isJSON accepts, such as {"code":0}, becomes a Result, while a string
                        // like ok passes through unchanged.
                        try {
                            result = if(isJSON(result as String))
                                JSON.parse<Result<Any?>>(result)
                            else result
                        }catch (e:Throwable){

                        }
                    }
                    val response:LimeResponseImpl<Any?> = LimeResponseImpl(UTSObject.toGenericType(result,genericTypeT),res.statusCode,header = res.header,cookies = res.cookies,config = config, errMsg = okMessage)
                    (interceptors.response.resolve(response) as UTSPromise).then(resolve, reject)
                },
                fail = { error ->
                    val source = LimeRequestSource(url = url, baseURL = baseURL, relativeURL = config.url, method = config.method)
                    val error = LimeRequestFail(errCode = error.errCode,type = "lime-request",data = error.data,cause = error.cause,errMsg = error.errMsg,source = source)
                    (interceptors.response.reject(error) as UTSPromise).then({ errNew -> reject(errNew) }, reject)
                }
            )
            // The response is decoded with the fixed Result<Any?> token, not genericTypeT.
            NetworkManager.getInstance().request(
                options,
                RequestNetworkListener(options, CollectResultTypeToken().type, CollectResultTypeToken().rawType.name)
            )
        }

        // getTask gets whatever value the chosen branch evaluated to.
        getTask?.invoke(task)
    }
}
