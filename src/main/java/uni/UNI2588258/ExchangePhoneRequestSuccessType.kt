/*
 * Type token that gives Gson the Result<Any> target for string bodies.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class ExchangePhoneRequestSuccessType() : TypeToken<Result<Any>>() {}
