package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * One page of articles with the total count; a special topic's list also names its topic.
 */
open class ListData(
    open var count: Number? = null,
    open var list: UTSArray<MListItem>? = null,
    open var thematic: ThematicData? = null
) : UTSObject()
