/*
 * Describes one tab entry with a page path, normal and selected icon paths, and label text;
 * TabBarConfig puts it first in its list.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class HomeTabItem internal constructor() : UTSJSONObject() {
    var pagePath: String = "pages/tabBar/index"
    var iconPath: String = "/static/tabBar/ic-home.png"
    var selectedIconPath: String = "/static/tabBar/ic-home-selected.png"
    var text: String = "首页"
}
