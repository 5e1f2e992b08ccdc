/*
 * Gson type token for Result<Any>; its raw class name is handed to the network listener.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class RequestRawTypeToken : TypeToken<Result<Any>>()
