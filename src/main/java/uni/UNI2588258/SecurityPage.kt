/*
 * Pairs the security page path, under setting, with a new SecurityPageStyle.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class SecurityPage : UTSJSONObject() {
    var path: String = "pages/setting/security"
    var style: SecurityPageStyle = SecurityPageStyle()
}
