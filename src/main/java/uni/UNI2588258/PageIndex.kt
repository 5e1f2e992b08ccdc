/*
 * Pairs the tab bar index path with a new PageIndexStyle for each instance.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class PageIndex internal constructor(): UTSJSONObject() {
    var path: String = "pages/tabBar/index"

    var style: PageIndexStyle = PageIndexStyle()
}
