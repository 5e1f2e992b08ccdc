package uni.UNI2588258

import io.dcloud.uts.UTSObject

/**
 * The detail page's own list of share options, named by id and name.
 */
open class DetailShareItem(
    open var id: String,
    open var name: String,
    open var icon: String
) : UTSObject()
