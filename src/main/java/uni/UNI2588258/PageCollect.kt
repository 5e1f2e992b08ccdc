/*
 * Pairs the collect page path with a new PageCollectStyle for each instance.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class PageCollect internal constructor(): UTSJSONObject() {
    var path: String = "pages/collect/collect"

    var style: PageCollectStyle = PageCollectStyle()
}
