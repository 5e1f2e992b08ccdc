/*
 * Pairs the message page path with a new PageMessageStyle for each instance.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class PageMessage internal constructor(): UTSJSONObject() {
    var path: String = "pages/message/message"

    var style: PageMessageStyle = PageMessageStyle()
}
