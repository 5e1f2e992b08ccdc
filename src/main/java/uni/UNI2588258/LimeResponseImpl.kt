package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * The response built by the request handlers; the last three strings are extra file details that
 * only some transports fill.
 */
open class LimeResponseImpl<T>(
    override val data: T?,
    override val statusCode: Number?,
    override val header: Any? = "",
    override val cookies: UTSArray<out Any?>? = UTSArray<String>(),
    override val config: LimeRequestConfig,
    override val errMsg: String,
    override val tempFilePath: String = "",
    open val filePath: String = "",
    open val rawData: String = "",
    open val errSystem: String = ""
) : UTSObject(), LimeRequestResponse<T>
