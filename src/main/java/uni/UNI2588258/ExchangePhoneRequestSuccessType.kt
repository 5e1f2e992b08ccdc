package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

// 定义类型令牌
internal class ExchangePhoneRequestSuccessType() : TypeToken<Result<Any>>() {}
