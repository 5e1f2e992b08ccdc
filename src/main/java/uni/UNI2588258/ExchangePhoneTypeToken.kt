/*
 * Keeps Result<Any>'s generic argument available at runtime through TypeToken subclassing.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class ExchangePhoneTypeToken :
    TypeToken<Result<Any>>() {}
