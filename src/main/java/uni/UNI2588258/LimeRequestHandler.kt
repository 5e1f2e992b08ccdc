package uni.UNI2588258

import io.dcloud.uts.UTSObject

/**
 * One interceptor registered with use(): fulfilled maps the value, rejected handles a failure.
 */
open class LimeRequestHandler(
    open var fulfilled: (data: Any?) -> Any?,
    open var rejected: ((err: LimeRequestFail) -> Any?)? = null
) : UTSObject()
