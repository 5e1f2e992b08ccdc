/*
 * Pairs the special page path with its own SpecialPageStyle, created with each instance.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class SpecialPage internal constructor() : UTSJSONObject() {
    var path: String = "pages/special/special"
    var style: SpecialPageStyle = SpecialPageStyle()
}
