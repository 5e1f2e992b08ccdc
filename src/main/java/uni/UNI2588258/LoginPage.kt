/*
 * Pairs the login page path with a newly built LoginPageStyle object.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class LoginPage : UTSJSONObject() {
    var path: String = "pages/login/login"
    var style: LoginPageStyle = LoginPageStyle()
}
