/*
 * Gson type token that captures the nullable Any type for generic conversion.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class RequestTraceTypeToken : TypeToken<Any?>() {}
