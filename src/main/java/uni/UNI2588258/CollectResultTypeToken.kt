/*
 * Captures Result<Any?> as a Gson TypeToken so its full generic type can be read at runtime.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

open class CollectResultTypeToken: TypeToken<Result<Any?>>(){}
