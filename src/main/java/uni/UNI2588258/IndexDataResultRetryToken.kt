/*
 * Subclassing keeps the full Result<IndexData> type, which erasure otherwise drops.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class IndexDataResultRetryToken: TypeToken<Result<IndexData>>() {}
