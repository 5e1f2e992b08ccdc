/*
 * Describes the second tab entry in TabBarConfig's list, with a page path, normal and selected
 * icon paths, and label text.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class InfoTabItem internal constructor() : UTSJSONObject() {
    var pagePath: String = "pages/tabBar/info"
    var iconPath: String = "static/tabBar/ic-news.png"
    var selectedIconPath: String = "static/tabBar/ic-news-selected.png"
    var text: String = "资讯"
}
