/*
 * Anonymous subclass that keeps the generic type Result<MListItem?>? so Gson can deserialize into
 * it.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

class PostRequestResultTypeToken : TypeToken<Result<MListItem?>?>()
