/*
 * Type token whose raw class name is given to the network listener.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class ExchangePhoneRawClass() : TypeToken<Result<Any>>() {}
