/*
 * Handles a successful request whose body should be a Result<MListItem?>. A string body that
 * isJSON accepts is parsed with Gson using PostRequestResultTypeToken. Any other body is kept as
 * it came. The value is then converted to genericTypeT, wrapped with the status, header and
 * cookies, and passed through the response interceptor's resolve step. That promise settles into
 * the caller's resolve or reject callback. The interceptor holder is read only when a response
 * arrives.
 */
package uni.UNI2588258

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.globalError
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

class PostRequestSuccess: Function1<RequestSuccess<Result<MListItem?>>, Unit> {
    private var genericTypeT: Type
    private var requestConfig: Any
    private var errMsg: String
    private var interceptors: Ref.ObjectRef<*>
    private var resolve: (data: Any?) -> Unit
    private var reject: (error: Any?) -> Unit
    constructor(genericTypeT: Type, requestConfig: Any, errMsg: String, interceptors: Ref.ObjectRef<*>, resolve: (data: Any?) -> Unit, reject: (error: Any?) -> Unit) : super() {
        this.genericTypeT = genericTypeT
        this.requestConfig = requestConfig
        this.errMsg = errMsg
        this.interceptors = interceptors
        this.resolve = resolve
        this.reject = reject
    }
    override fun invoke(res: RequestSuccess<Result<MListItem?>>) {
        // Ends up holding the parsed object, the raw string or the raw non-string body.
        var _value: Any?
        val _rawData = res.data;
        // a string body holding JSON is parsed before the generic conversion
        if (UTSAndroid.`typeof`(_rawData) == "string") {
            try {
                if (isJSON(_rawData as String)) {
                    _value = 
                    if ("String" == "Result") {
                        _rawData as Result<MListItem?>
                    } else {
                        // The current thread's error slot is cleared first, so a failure left over
                        // from an earlier parse on the same thread is not read as this one's.
                        globalError[Thread.currentThread().name] = null
                        try {
                        JSON.cacheParseGson.fromJson(_rawData, PostRequestResultTypeToken().type)
                        } catch (e: Exception) {
                            // A Gson failure is recorded under the thread name and the value
                            // becomes null instead of the raw string.
                            globalError[Thread.currentThread().name] = e
                            null
                        }
                    }
                } else {
                    _value = _rawData
                }
            } catch (_error: Throwable) {
                _value = _rawData
            }
        } else {
            // A body that is not a string is assumed to be already decoded and is passed through
            // as it is.
            _value = _rawData
        }
        // Unlike download and upload, the real header and cookies from the response are kept. The
        // trailing four string slots are empty.
        val response = LimeResponseImpl(UTSObject.toGenericType<Any>(_value, this.genericTypeT), res.statusCode, res.header, res.cookies, this.requestConfig as LimeRequestConfig, this.errMsg, "", "", "", "")
        ((this.interceptors.element as LimeInterceptors<Any?, Any?>).response.resolve(response) as UTSPromise<Any?>).then(this.resolve, this.reject)
    }
}
