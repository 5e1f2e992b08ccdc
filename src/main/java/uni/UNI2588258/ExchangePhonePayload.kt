package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

// 类型化: 自定义对象类型
class ExchangePhonePayload (
    var mobile: String,
    var mobileCode: String,
  
) : UTSJSONObject() {
}
