/*
 * Loading page style: empty title, black bar text, and navigationStyle set to custom.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class LoadingPageStyle : UTSJSONObject() {
    var navigationBarTitleText: String = ""
    var navigationBarTextStyle: String = "black"
    var navigationStyle: String = "custom"
}
