/*
 * Handles a finished download by wrapping its temp file path and status code in a
 * LimeResponseImpl. The shared response interceptors then resolve that response before the
 * caller's resolve or reject runs.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

class GenPagesProfileProfileAvatarListDownloadSuccess(private val genericTypeT: Type?, private val config: Any, private val errMsg: String, private val interceptors: Ref.ObjectRef<LimeInterceptors<Any?, Any?>>, private val resolve: (res: Any?) -> Unit, private val reject: (res: Any?) -> Unit): Function1<DownloadFileSuccess, Unit> {
    override fun invoke(res: DownloadFileSuccess): Unit {
        val tempFilePath = res.tempFilePath
        val statusCode = res.statusCode
        // The body is built from an empty string, because a download returns its file through
        // tempFilePath. This throws if genericTypeT is null or config is not a LimeRequestConfig.
        interceptors.element.response.resolve(LimeResponseImpl(UTSObject.Companion.toGenericType<Any?>("", genericTypeT!!), statusCode, "", UTSArray<LimeHeaderItem>(), config as LimeRequestConfig, errMsg, tempFilePath, "", "", "")).then(resolve, reject)
    }
}
