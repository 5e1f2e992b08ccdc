/*
 * Pairs the tab bar info page path with a newly built InfoPageStyle.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class InfoPage : UTSJSONObject() {
    var path: String = "pages/tabBar/info"
    var style: InfoPageStyle = InfoPageStyle()
}
