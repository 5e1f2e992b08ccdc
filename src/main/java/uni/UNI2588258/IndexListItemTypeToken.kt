/*
 * Provides the reflected IndexItemData type, through TypeToken subclassing, for list item
 * deserialization.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

class IndexListItemTypeToken : TypeToken<IndexItemData>()
