/*
 * Handles a finished upload by parsing the server's reply into genericTypeT and wrapping it with
 * the status code in a LimeResponseImpl. The shared response interceptors resolve that response
 * before the caller's resolve or reject runs.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

class GenPagesProfileProfileAvatarListUploadSuccess(private val genericTypeT: Type?, private val config: Any, private val errMsg: String, private val interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>, private val resolve: (res: Any?) -> Unit, private val reject: (res: Any?) -> Unit): Function1<UploadFileSuccess, Unit> {
    override fun invoke(res: UploadFileSuccess): Unit {
        val data = res.data
        val statusCode = res.statusCode
        // Unlike the download path, this sets the body from data and leaves the temp file path
        // empty. It throws if genericTypeT is null or config is not a LimeRequestConfig.
        interceptors.element.response.resolve(LimeResponseImpl(UTSObject.Companion.toGenericType<Any?>(data, genericTypeT!!), statusCode, "", UTSArray<LimeHeaderItem>(), config as LimeRequestConfig, errMsg, "", "", "", "")).then(resolve, reject)
    }
}
