/*
 * Captures Result<Any> as a reflective type through a TypeToken subclass.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

class ExchangeNickNameTypeToken : TypeToken<Result<Any>> {
    constructor() : super() {}
}
