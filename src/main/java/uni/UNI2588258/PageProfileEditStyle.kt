/*
 * Sets custom navigationStyle with bar colors, giving the bar background as the word white rather
 * than a hex value.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class PageProfileEditStyle internal constructor(): UTSJSONObject() {
    var navigationBarTitleText: String = ""

    var navigationBarBackgroundColor: String = "white"

    var navigationBarTextStyle: String = "black"

    var navigationStyle: String = "custom"
}
