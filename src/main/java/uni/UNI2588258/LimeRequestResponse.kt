package uni.UNI2588258

import io.dcloud.uts.UTSArray

/**
 * What a request resolves with: the body converted to the caller's type, plus status and headers.
 */
interface LimeRequestResponse<out T> {
    val data: T?
    val statusCode: Number?
    val header: Any?
    val cookies: UTSArray<out Any?>?
    val config: LimeRequestConfig
    val errMsg: String
    /**
     * Only downloads fill tempFilePath; uploads and plain requests leave it "".
     */
    val tempFilePath: String
}
