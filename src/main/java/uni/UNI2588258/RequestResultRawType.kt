/*
 * Gson type token that keeps Result<Any?>'s generic argument at runtime.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class RequestResultRawType : TypeToken<Result<Any?>>()
