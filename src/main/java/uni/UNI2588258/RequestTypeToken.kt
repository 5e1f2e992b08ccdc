/*
 * Gson type token whose full generic type Result<Any> is handed to the network listener.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class RequestTypeToken : TypeToken<Result<Any>>()
