/*
 * Supplies the Result<Any> raw class whose name is passed to the request listener.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

class SendSmsCodeRawTypeToken : TypeToken<Result<Any>>() {
}
