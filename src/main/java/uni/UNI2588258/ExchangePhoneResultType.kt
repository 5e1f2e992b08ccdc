/*
 * Type token that supplies the Result<Any> response type to the network listener.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class ExchangePhoneResultType() : TypeToken<Result<Any>>() {}
