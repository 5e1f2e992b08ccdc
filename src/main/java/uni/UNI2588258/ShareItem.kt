package uni.UNI2588258

import io.dcloud.uts.UTSObject

/**
 * One option of the share sheet: type is "wechat", "wechat-moments" or "link".
 */
open class ShareItem(
    open var type: String,
    open var text: String,
    open var icon: String
) : UTSObject()
