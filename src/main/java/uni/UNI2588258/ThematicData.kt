package uni.UNI2588258

import io.dcloud.uts.UTSObject

/**
 * The special topic a list belongs to: its title and header image.
 */
open class ThematicData(
    open var name: String? = null,
    open var thumbnail: String? = null
) : UTSObject()
