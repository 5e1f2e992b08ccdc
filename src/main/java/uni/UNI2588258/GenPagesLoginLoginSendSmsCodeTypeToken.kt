/*
 * An empty TypeToken subclass that captures Result<Any> as a generic type readable at runtime.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

class GenPagesLoginLoginSendSmsCodeTypeToken : TypeToken<Result<Any>>() {
}
