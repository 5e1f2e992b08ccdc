/*
 * Holds a single field, an empty navigation bar title string.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class PageMineStyle internal constructor(): UTSJSONObject() {
    var navigationBarTitleText: String = ""
}
