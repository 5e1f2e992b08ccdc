/*
 * Makes IndexItemData available as a reflected type for TypeToken-based deserialization.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

class IndexBannerItemTypeToken : TypeToken<IndexItemData>()
