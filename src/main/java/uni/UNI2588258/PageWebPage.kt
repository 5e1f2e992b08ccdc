/*
 * Pairs the web-page path with a new PageWebPageStyle for each instance.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class PageWebPage internal constructor(): UTSJSONObject() {
    var path: String = "pages/web-page/web-page"

    var style: PageWebPageStyle = PageWebPageStyle()
}
