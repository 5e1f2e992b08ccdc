package uni.UNI2588258

import io.dcloud.uts.UTSObject

/**
 * One cookie or header entry of a response.
 */
open class LimeHeaderItem(
    open var name: String,
    open var value: String
) : UTSObject()
