/*
 * Pairs the profile page path with its own ProfilePageStyle, created with each instance.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class ProfilePage internal constructor() : UTSJSONObject() {
    var path: String = "pages/profile/profile"
    var style: ProfilePageStyle = ProfilePageStyle()
}
