/*
 * Holds one style value: a fixed navigation bar title text.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class SpecialPageStyle internal constructor() : UTSJSONObject() {
    var navigationBarTitleText: String = "专题"
}
