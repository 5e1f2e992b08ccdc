/*
 * Pairs a page path with its own DetailPageStyle, created with each instance.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class DetailPage internal constructor() : UTSJSONObject() {
    var path: String = "pages/detail/detail"
    var style: DetailPageStyle = DetailPageStyle()
}
