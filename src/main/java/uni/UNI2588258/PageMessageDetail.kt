/*
 * Pairs the message detail path with its own PageMessageDetailStyle, which is built for each
 * instance.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class PageMessageDetail internal constructor(): UTSJSONObject() {
    var path: String = "pages/message/detail"

    var style: PageMessageDetailStyle = PageMessageDetailStyle()
}
