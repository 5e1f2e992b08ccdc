/*
 * Sets a fixed navigation bar title and a white (#ffffff) content background color.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class PageMessageStyle internal constructor(): UTSJSONObject() {
    var navigationBarTitleText: String = "消息中心"

    var backgroundColorContent: String = "#ffffff"
}
