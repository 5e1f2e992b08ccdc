/*
 * Holds one fixed navigation bar title, used by the style field of PageCollect.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class PageCollectStyle internal constructor(): UTSJSONObject() {
    var navigationBarTitleText: String = "我的收藏"
}
