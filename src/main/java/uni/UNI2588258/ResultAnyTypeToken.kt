/*
 * Keeps the type Result<Any?> available at runtime despite generic erasure.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class ResultAnyTypeToken : TypeToken<Result<Any?>>()
