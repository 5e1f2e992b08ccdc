package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * RequestConfigHandler uses this for its raw type's class name, which it passes to the listener.
 */
class ResultRawTypeToken : TypeToken<Result<IndexData>>()
