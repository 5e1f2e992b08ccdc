/*
 * Supplies the generic Result<Any> type that is handed to the network request listener.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

class SendSmsCodeTypeToken : TypeToken<Result<Any>>() {
}
