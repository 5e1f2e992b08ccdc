/*
 * Subclasses TypeToken so that Result<Any?> is available as a runtime Type.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

class CommentSecondResultToken : TypeToken<Result<Any?>>() {
}
