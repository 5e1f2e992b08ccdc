/*
 * Sets navigationStyle to custom and leaves the navigation bar title empty.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class PageWebPageStyle internal constructor(): UTSJSONObject() {
    var navigationBarTitleText: String = ""

    var navigationStyle: String = "custom"
}
