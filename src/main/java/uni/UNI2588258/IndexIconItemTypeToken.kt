package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Same IndexItemData type as IndexBannerItemTypeToken, declared as its own class.
 */
class IndexIconItemTypeToken : TypeToken<IndexItemData>()
