/*
 * Maps login-type keys to identifier strings. Most values equal their property name, but username
 * maps to "username-password".
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class LoginTypeData internal constructor() : UTSJSONObject() {
    var univerify: String = "univerify"
    var username: String = "username-password"
    var weixin: String = "weixin"
    var qq: String = "qq"
    var xiaomi: String = "xiaomi"
    var sinaweibo: String = "sinaweibo"
    var taobao: String = "taobao"
    var facebook: String = "facebook"
    var google: String = "google"
    var alipay: String = "alipay"
    var apple: String = "apple"
    /**
     * This holds the same value as weixin, so the two keys cannot be told apart by value alone.
     */
    var weixinMobile: String = "weixin"
}
