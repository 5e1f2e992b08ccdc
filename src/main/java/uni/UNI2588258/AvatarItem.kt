package uni.UNI2588258

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * One avatar the user may pick: value is its id on the server.
 */
open class AvatarItem(
    @JsonNotNull
    open var value: Number,
    @JsonNotNull
    open var url: String
) : UTSObject()
