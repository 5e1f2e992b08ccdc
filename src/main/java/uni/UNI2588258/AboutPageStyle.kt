/*
 * Gives the about page a navigation bar title meaning "About us".
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class AboutPageStyle : UTSJSONObject() {
    var navigationBarTitleText: String = "关于我们"
}
