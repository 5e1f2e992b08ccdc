/*
 * Wraps a finished download as a LimeResponseImpl carrying the status code, request config, error
 * message and temp file path. It runs that response through the response interceptors' resolve
 * step, then settles the outer promise with the step's outcome through resolve or reject.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise

import java.lang.reflect.Type

import kotlin.Function
import kotlin.jvm.internal.Ref

import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

class GetPageDataSuccessHandler : (DownloadFileSuccess) -> Unit {
    private var genericTypeT: Type?
    private var config: Any?
    private var errMsg: String
    private var interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>
    private var resolve: (value: Any?) -> Any?
    private var reject: (Any?) -> Any?

    constructor(
        genericTypeT: Type?,
        config: Any?,
        errMsg: String,
        interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>,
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

    override operator fun invoke(res: DownloadFileSuccess) {
        val tempFilePath = res.tempFilePath
        val statusCode = res.statusCode
        // The data field is an empty string converted to T, so the response carries the file only
        // as tempFilePath. genericTypeT must be non-null and config a LimeRequestConfig, or this
        // throws before any callback runs.
        val interceptResult = LimeResponseImpl(
            UTSObject.toGenericType<Any?>("", genericTypeT!!),
            statusCode,
            "",
            UTSArray<String>(),
            config as LimeRequestConfig,
            errMsg,
            tempFilePath,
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
