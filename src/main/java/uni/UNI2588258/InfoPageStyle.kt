/*
 * Info page style: title "资讯", with white bar text on a "#39A4FF" bar background.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class InfoPageStyle : UTSJSONObject() {
    var navigationBarTitleText: String = "资讯"
    var navigationBarTextStyle: String = "white"
    var navigationBarBackgroundColor: String = "#39A4FF"
}
