/*
 * Builds the response for a successful plain request. A string body that looks like JSON is
 * parsed, the body is converted to the generic result type, and a LimeResponseImpl is passed
 * through the response interceptor's resolve step. That promise then settles the caller's resolve
 * or reject.
 */
package uni.UNI2588258

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

class PostSuccessHandler(
    private val genericTypeT: Type?,
    private val config: Any?,
    private val errMsg: String,
    private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<ListData>>>>,
    private val resolve: (LimeRequestResponse<Result<ListData>>) -> Unit,
    private val reject: (Any?) -> Unit
) : (RequestSuccess<Result<ListData>>) -> Unit {
    override fun invoke(result: RequestSuccess<Result<ListData>>) {
        var data: Any? = result.data
        val statusCode = result.statusCode
        val header = result.header
        val cookies = result.cookies
        // A string body that holds JSON is parsed into the expected result type
        if (UTSAndroid.`typeof`(data) == "string") {
            // If parsing fails, the error is swallowed and data stays the raw string, which the
            // conversion below still receives.
            try {
                if (isJSON(data as String)) {
                    data = JSON.parse<Result<ListData>>(data)
                }
            } catch (error: kotlin.Throwable) {
            }
        }
        // genericTypeT must not be null, because the !! throws a NullPointerException before any
        // interceptor runs.
        val typedData = UTSObject.toGenericType<Result<ListData>?>(data, genericTypeT!!)
        // errMsg is the status text built by RequestDispatcher, for example "lime-request POST
        // ok".
        val res = LimeResponseImpl(
            typedData,
            statusCode,
            header,
            cookies,
            config as LimeRequestConfig,
            errMsg,
            "",
            "",
            "",
            ""
        )
        (interceptors.element.response.resolve(res) as UTSPromise<LimeRequestResponse<Result<ListData>>>).then(resolve, reject)
    }
}
