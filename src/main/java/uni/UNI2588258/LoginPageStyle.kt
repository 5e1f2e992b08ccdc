/*
 * Login page style: empty navigation title and navigationStyle set to custom.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class LoginPageStyle : UTSJSONObject() {
    var navigationBarTitleText: String = ""
    var navigationStyle: String = "custom"
}
