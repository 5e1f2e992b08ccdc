/*
 * Pairs the one-key login page path with its own OneKeyLoginPageStyle, created with each instance.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class OneKeyLoginPage internal constructor() : UTSJSONObject() {
    var path: String = "pages/login/one-key-login"
    var style: OneKeyLoginPageStyle = OneKeyLoginPageStyle()
}
