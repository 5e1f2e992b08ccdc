/*
 * Gson type token that captures the generic type Result<Any>.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class UnregisterResultToken : TypeToken<Result<Any>>()
