/*
 * Holds a fixed title text and sets the navigation bar text style to "white".
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class ProfilePageStyle internal constructor() : UTSJSONObject() {
    var navigationBarTitleText: String = "编辑资料"
    var navigationBarTextStyle: String = "white"
}
