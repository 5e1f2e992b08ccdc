/*
 * Captures Result<Any> as the Gson target type for parsing JSON response text.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

class SendSmsCodeJsonTypeToken : TypeToken<Result<Any>>() {
}
