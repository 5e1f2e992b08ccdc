/*
 * Holds one fixed navigation bar title, used by the style field of PageMessageDetail.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class PageMessageDetailStyle internal constructor(): UTSJSONObject() {
    var navigationBarTitleText: String = "消息详情"
}
