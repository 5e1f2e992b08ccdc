/*
 * Captures the parameterized Result<IndexData> type for runtime JSON conversion.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class IndexDataResultTypeToken: TypeToken<Result<IndexData>>() {}
