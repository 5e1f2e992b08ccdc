/*
 * Settings row whose url is copied from the global privacy link.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesSettingSettingPrivacyItem internal constructor() : UTSJSONObject() {
    var title: String = "隐私政策"
    var url: String = getApp().globalData.privacyUrl
}
