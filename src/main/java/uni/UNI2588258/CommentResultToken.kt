/*
 * Captures Result<Any?> as a runtime Type by subclassing TypeToken.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

class CommentResultToken : TypeToken<Result<Any?>>() {
}
