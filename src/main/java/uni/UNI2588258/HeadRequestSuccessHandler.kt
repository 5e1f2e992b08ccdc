/*
 * Builds a LimeResponseImpl from a successful ordinary request, first trying to parse a string
 * body as JSON. It then passes the response through the response interceptors, and their outcome
 * settles the caller's promise.
 */
package uni.UNI2588258

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSObject
import io.dcloud.uts.globalError

import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

internal class HeadRequestSuccessHandler(
    private val genericTypeT: Type,
    private val config: Any?,
    private val errMsg: String,
    private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any?>>>,
    private val resolve: (res: Any?) -> Unit,
    private val reject: (res: Any?) -> Unit
) : (RequestSuccess<Any?>) -> Unit {
    override fun invoke(result: RequestSuccess<Any?>) {
        var data = result.data
        val statusCode = result.statusCode
        val header = result.header
        val cookies = result.cookies
        // Only string bodies for which isJSON returns true are parsed. Other values, including
        // strings that isJSON rejects, keep their original value.
        if (UTSAndroid.`typeof`(data) == "string") {
            try {
                if (isJSON(data as String)) {
                    data = run {
                        val clazz = Any::class.java
                        return@run if ("String" == clazz.simpleName) {
                            data as String
                        } else {
                            // The current thread's error slot is cleared before parsing. A Gson
                            // exception is stored there under the thread's name and makes data
                            // null rather than the original string.
                            globalError[Thread.currentThread().name] = null
                            try {
                                JSON.cacheParseGson.fromJson<Any>(
                                    data as String,
                                    HeadRequestResponseTypeToken().getType()
                                )
                            } catch (err: Exception) {
                                globalError[Thread.currentThread().name] = err
                                null
                            }
                        }
                    }
                }
            } catch (err: Throwable) {
                // Data that cannot be parsed is passed on unchanged.
            }
        }
        // Unlike the upload and download handlers, this one takes header and cookies from the
        // result. data is converted to genericTypeT after the parsing step.
        val response = LimeResponseImpl<Any?>(
            UTSObject.toGenericType(
                data,
                genericTypeT
            ),
            statusCode = statusCode,
            header = header,
            cookies = cookies,
            config = config as LimeRequestConfig,
            errMsg = errMsg,
            tempFilePath = "",
            filePath = "",
            rawData = "",
            errSystem = ""
        )

        // However the response interceptors settle, the outcome goes to resolve or reject to
        // match.
        interceptors.element.response.resolve(response).then(
            resolve,
            reject
        )
    }
}
