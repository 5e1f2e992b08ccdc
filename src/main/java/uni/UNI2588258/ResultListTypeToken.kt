package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Captures the full generic type Result<ListData> for runtime type lookups.
 */
class ResultListTypeToken : TypeToken<Result<ListData>>() {
}
