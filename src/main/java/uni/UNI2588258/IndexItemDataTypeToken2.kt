package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Same IndexItemData type as IndexItemDataTypeToken1, declared as its own class.
 */
class IndexItemDataTypeToken2 : TypeToken<IndexItemData>()
