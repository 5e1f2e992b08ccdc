package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise

import java.lang.reflect.Type

import kotlin.Function
import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

class UploadSuccessHandler : (UploadFileSuccess) -> Unit {
    private var genericTypeT: Type?
    private var config: Any?
    private var errMsg: String
    private var interceptors: Ref.ObjectRef<LimeInterceptors>
    private var resolve: (value: Any?) -> Any?
    private var reject: (Any?) -> Any?

    constructor(
        genericTypeT: Type?,
        config: Any?,
        errMsg: String,
        interceptors: Ref.ObjectRef<LimeInterceptors>,
        resolve: (value: Any?) -> Any?,
        reject: (Any?) -> Any?
    ) {
        this.genericTypeT = genericTypeT
        this.config = config
        this.errMsg = errMsg
        this.interceptors = interceptors
        this.resolve = resolve
        this.reject = reject
    }

    /**
     * Unlike downloads, the server body in res.data is converted to the target type and no file
     * path is set.
     */
    override operator fun invoke(res: UploadFileSuccess) {
        val data = res.data
        val statusCode = res.statusCode
        // genericTypeT must be non-null and config a LimeRequestConfig, or construction throws and
        // neither callback runs.
        val interceptResult = LimeResponseImpl(
            UTSObject.toGenericType(data, genericTypeT!!),
            statusCode,
            "",
            UTSArray<String>(),
            config as LimeRequestConfig,
            errMsg,
            "",
            "",
            "",
            ""
        )
        (interceptors.element.response.resolve.invoke(interceptResult) as UTSPromise<Any?>).then(
            resolve,
            reject as Function<*>
        )
    }
}
