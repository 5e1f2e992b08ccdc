package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * One page of rows with the total number of rows.
 */
open class ListPageData<T>(
    open var data: UTSArray<T>? = null,
    open var total: Number? = null
) : UTSObject()
