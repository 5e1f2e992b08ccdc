package uni.UNI2588258

import io.dcloud.uts.UTSObject

/**
 * The rejection value of a request; type is always "lime-request".
 */
open class LimeRequestFail(
    open var errCode: Number,
    open var type: String,
    open var data: Any? = null,
    open var cause: Any? = null,
    open var errMsg: String? = null,
    open var source: LimeRequestSource? = null
) : UTSObject()
