/*
 * Login request body: type defaults to "wx", and wxCode holds the constructor's code.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

/**
 * 微信登录请求数据类型
 */
internal class WxLoginData (
  wxCode: String
) : UTSJSONObject() {
  /**
   * 登录方式标识
   */
  var type: String = "wx"
  var wxCode: String = wxCode
}
