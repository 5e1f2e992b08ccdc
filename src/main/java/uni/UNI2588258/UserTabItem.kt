/*
 * Describes the third tab entry in TabBarConfig's list, with a page path, normal and selected icon
 * paths, and label text.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class UserTabItem internal constructor() : UTSJSONObject() {
    var pagePath: String = "pages/tabBar/user"
    var iconPath: String = "static/tabBar/ic-user.png"
    var selectedIconPath: String = "static/tabBar/ic-user-selected.png"
    var text: String = "我的"
}
