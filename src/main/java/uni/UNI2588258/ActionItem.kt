package uni.UNI2588258

import io.dcloud.uts.UTSObject

/**
 * One button of the article action bar: text is its counter, selectedIcon (if any) is shown while
 * the action is on.
 */
open class ActionItem(
    open var type: String,
    open var text: Number,
    open var icon: String,
    open var selectedIcon: String? = null,
    open var color: String
) : UTSObject()
