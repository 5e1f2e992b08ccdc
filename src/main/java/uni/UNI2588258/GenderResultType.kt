/*
 * Type token that captures Result<Any> at runtime for body parsing.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class GenderResultType : TypeToken<Result<Any>>() {}
