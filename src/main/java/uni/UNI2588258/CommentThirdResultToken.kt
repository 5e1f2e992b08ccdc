package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

// 辅助类
class CommentThirdResultToken : TypeToken<Result<Any?>>() {
}
