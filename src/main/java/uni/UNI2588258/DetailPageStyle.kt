/*
 * Holds two style strings: an empty title text and the navigation style "custom".
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class DetailPageStyle internal constructor() : UTSJSONObject() {
    var navigationBarTitleText: String = ""
    var navigationStyle: String = "custom"
}
