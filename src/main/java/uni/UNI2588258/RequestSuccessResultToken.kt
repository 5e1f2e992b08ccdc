/*
 * Gson type token for Result<Any>, used to parse a response body that arrives as a JSON string.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class RequestSuccessResultToken : TypeToken<Result<Any>>()
