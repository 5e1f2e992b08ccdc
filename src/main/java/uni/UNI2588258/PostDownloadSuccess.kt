/*
 * Turns a finished download into a response object and passes it through the response
 * interceptor's resolve step to the caller's promise callbacks. The constructor takes the request
 * config, error text, interceptor holder and the two promise callbacks, and invoke uses them once
 * per result.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

class PostDownloadSuccess: Function1<DownloadFileSuccess, Unit> {
    private var genericTypeT: Type
    private var requestConfig: Any
    private var errMsg: String
    /**
     * The interceptors are read from the holder's element at invoke time, so whatever the holder
     * contains when the download ends is used, not what it held at construction.
     */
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
    /**
     * The data slot is the empty string converted to genericTypeT, and res.tempFilePath goes in
     * the seventh argument. The header is empty and the cookie list is empty. The interceptor's
     * fulfilled value goes to resolve, and a rejection goes to reject.
     */
    override fun invoke(res: DownloadFileSuccess) {
        val response = LimeResponseImpl(UTSObject.toGenericType<Any>("", this.genericTypeT), res.statusCode, "", UTSArray<String>(), this.requestConfig as LimeRequestConfig, this.errMsg, res.tempFilePath, "", "", "")
        ((this.interceptors.element as LimeInterceptors<Any?, Any?>).response.resolve(response) as UTSPromise<Any?>).then(this.resolve, this.reject)
    }
}
