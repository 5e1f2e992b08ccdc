/*
 * Pairs the mine page path with a new PageMineStyle for each instance.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class PageMine internal constructor(): UTSJSONObject() {
    var path: String = "pages/mine/mine"

    var style: PageMineStyle = PageMineStyle()
}
