/*
 * Settings row whose needLogin flag makes a click pass the login check before navigating.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesSettingSettingSecurityItem internal constructor() : UTSJSONObject() {
    var title: String = "账号安全"
    var url: String = "/pages/setting/security"
    var needLogin: Boolean = true
}
