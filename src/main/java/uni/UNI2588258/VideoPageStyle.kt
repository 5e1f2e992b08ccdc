/*
 * Video page style: empty title, black content background, and navigationStyle set to custom.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class VideoPageStyle : UTSJSONObject() {
    var navigationBarTitleText: String = ""
    var backgroundColorContent: String = "#000000"
    var navigationStyle: String = "custom"
}
