/*
 * Captures Any? as a Gson type token whose raw type is java.lang.Object.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

class GetRequestSuccessTypeToken : TypeToken<Any?>()
