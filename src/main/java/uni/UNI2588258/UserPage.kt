/*
 * Pairs the tab bar user page path with a newly built UserPageStyle.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class UserPage : UTSJSONObject() {
    var path: String = "pages/tabBar/user"
    var style: UserPageStyle = UserPageStyle()
}
