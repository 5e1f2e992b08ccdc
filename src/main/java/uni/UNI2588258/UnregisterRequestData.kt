package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

/**
 * 注销请求数据类型
 */
internal class UnregisterRequestData (
  var mobileCode: String?
) : UTSJSONObject()
