package uni.UNI2588258

import io.dcloud.uts.UTSObject

/**
 * Where a failed request was sent: the merged URL and the parts it was built from.
 */
open class LimeRequestSource(
    open var url: String,
    open var baseURL: String?,
    open var relativeURL: String?,
    open var method: String
) : UTSObject()
