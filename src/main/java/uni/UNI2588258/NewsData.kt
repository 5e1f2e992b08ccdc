/*
 * Pairs a required list and count, both @JsonNotNull with no defaults, with optional banner_data
 * and host_data arrays defaulting to null.
 */
package uni.UNI2588258

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class NewsData (
    open var banner_data: UTSArray<IndexItemData>? = null,
    open var host_data: UTSArray<MListItem>? = null,
    @JsonNotNull
    open var list: UTSArray<Any>,
    @JsonNotNull
    open var count: Number,
) : UTSObject()
