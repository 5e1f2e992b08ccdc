/*
 * Holds one fixed navigation bar title, used by the style field of PageSetting.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class PageSettingStyle internal constructor(): UTSJSONObject() {
    var navigationBarTitleText: String = "设置"
}
