/*
 * Turns a finished upload into a response object and passes it through the response interceptor's
 * resolve step to the caller's promise callbacks. The server's reply body is the response data. No
 * headers or cookies are taken from the result.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

class PostUploadSuccess: Function1<UploadFileSuccess, Unit> {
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
    /**
     * res.data is converted to genericTypeT without a JSON check, unlike a plain request. The
     * header is empty, the cookie list is empty and every trailing string slot is empty. The
     * interceptor's fulfilled value goes to resolve, and a rejection goes to reject.
     */
    override fun invoke(res: UploadFileSuccess) {
        val response = LimeResponseImpl(UTSObject.toGenericType<Any>(res.data, this.genericTypeT), res.statusCode, "", UTSArray<String>(), this.requestConfig as LimeRequestConfig, this.errMsg, "", "", "", "")
        ((this.interceptors.element as LimeInterceptors<Any?, Any?>).response.resolve(response) as UTSPromise<Any?>).then(this.resolve, this.reject)
    }
}
