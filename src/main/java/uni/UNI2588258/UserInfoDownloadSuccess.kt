/*
 * Handles a finished download for requests typed Result<UserInfo>. The response carries the temp
 * file path and status code, with an empty header and no cookies. It then goes through the
 * response resolve interceptor to resolve or reject.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

internal class UserInfoDownloadSuccess (
    private val genericTypeT: Type?,
    private val config: Any,
    private val errMsg: String,
    private val interceptors: Ref.ObjectRef<LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Result<UserInfo>>>>,
    private val resolve: (data: LimeRequestResponse<Result<UserInfo>>) -> Unit,
    private val reject: (error: LimeRequestFail) -> Unit
) : (DownloadFileSuccess) -> Unit {
    override fun invoke(result: DownloadFileSuccess) {
        var tempFilePath = result.tempFilePath
        var statusCode = result.statusCode
        // The data is converted from an empty string because this callback reads only tempFilePath
        // and statusCode. genericTypeT must be non-null.
        var data = UTSObject.toGenericType<Result<UserInfo>>("", genericTypeT!!)
        interceptors.element.response.resolve.invoke(LimeResponseImpl(data, statusCode, "", UTSArray<String>(), config as LimeRequestConfig, errMsg, tempFilePath, "", "", "")).then(resolve, reject)
    }
}
