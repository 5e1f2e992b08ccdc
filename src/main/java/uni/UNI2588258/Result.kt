package uni.UNI2588258

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * The server's reply envelope: code 1 means success, msg explains a failure, data is the payload.
 */
open class Result<T>(
    @JsonNotNull
    open var code: Number,
    open var msg: String? = null,
    open var data: T? = null
) : UTSObject()
