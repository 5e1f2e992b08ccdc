/*
 * Pairs the setting page path with a new PageSettingStyle for each instance.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class PageSetting internal constructor(): UTSJSONObject() {
    var path: String = "pages/setting/setting"

    var style: PageSettingStyle = PageSettingStyle()
}
