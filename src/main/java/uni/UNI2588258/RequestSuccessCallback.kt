/*
 * Handles a successful request by turning a JSON string body into a Result through Gson. It then
 * converts the body to the caller's genericType and wraps it in a LimeResponseImpl with the
 * status, headers and cookies. That response goes through the response interceptors, whose outcome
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

internal class RequestSuccessCallback(private val genericType: Type?, private val config: Any?, private val errMsg: String, private val interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>, private val resolve: (value: Any?) -> Unit, private val reject: (reason: Any?) -> Unit) : (RequestSuccess<Result<Any?>>) -> Unit {
    override fun invoke(result: RequestSuccess<Result<Any?>>): Unit {
        var data: Any? = result.data;
        val statusCode = result.statusCode;
        val header = result.header;
        val cookies = result.cookies;
        // Only string bodies are parsed, and data of any other type passes straight through.
        if (UTSAndroid.`typeof`(data) == "string") {
            try {
                // isJSON decides whether to parse, so plain text stays a string.
                if (isJSON(data as String)) {

                    // The two literals always differ, so the parse branch is the one that runs.
                    data = if ("String" == "Result") {
                        data as Result<Any?>;
                    } else {
                        var result: Any? = null;
                        // Clears this thread's globalError slot first. If Gson fails, the
                        // exception is stored there instead of being thrown, and data becomes
                        // null.
                        globalError.set(Thread.currentThread().name, null);
                        try {
                            result = JSON.cacheParseGson.fromJson<Any?>(data as String, ResponseResultTypeToken().getType());
                        }
                         catch (e: Exception) {
                            globalError.set(Thread.currentThread().name, e);
                        }
                        result;
                    };
                }
            }
             catch (e: Throwable) {}
        }
        // genericType must not be null and config must be a LimeRequestConfig. Either call throws
        // otherwise, outside the try.
        interceptors.element.response.resolve(LimeResponseImpl<Any?>(UTSObject.toGenericType(data, genericType!!), statusCode, header, cookies, config as LimeRequestConfig, errMsg, "", "", "", "")).then(resolve, reject);
    }
}
