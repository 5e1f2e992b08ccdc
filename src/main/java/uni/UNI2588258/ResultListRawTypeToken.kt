package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Captures Result<ListData> so that its raw class can be read at runtime.
 */
class ResultListRawTypeToken : TypeToken<Result<ListData>>() {
}
