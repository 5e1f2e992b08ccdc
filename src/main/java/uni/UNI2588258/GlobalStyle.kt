/*
 * Holds default window styling as mutable strings: dark bar text, an empty title, a white bar and
 * light gray backgrounds.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GlobalStyle internal constructor(): UTSJSONObject() {
    var navigationBarTextStyle: String = "black"

    var navigationBarTitleText: String = ""

    var navigationBarBackgroundColor: String = "#ffffff"

    var backgroundColor: String = "#f5f5f5"

    var backgroundColorContent: String = "#f5f5f5"
}
