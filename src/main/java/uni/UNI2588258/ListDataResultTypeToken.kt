/*
 * Captures the generic type Result<ListData> for Gson deserialization despite erasure.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

open class ListDataResultTypeToken : TypeToken<Result<ListData>>() {
}
