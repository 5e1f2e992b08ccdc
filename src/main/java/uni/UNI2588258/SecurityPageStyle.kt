/*
 * Security page style whose only setting is the title "账号安全" (account security).
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class SecurityPageStyle : UTSJSONObject() {
    var navigationBarTitleText: String = "账号安全"
}
