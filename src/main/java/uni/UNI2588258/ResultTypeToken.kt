package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Supplies the full Result<IndexData> type passed to RequestNetworkListener for the plain request.
 */
class ResultTypeToken : TypeToken<Result<IndexData>>()
