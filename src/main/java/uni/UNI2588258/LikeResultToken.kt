/*
 * Captures the generic type Result<Any> as a Gson type token.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class LikeResultToken: TypeToken<Result<Any>>()
