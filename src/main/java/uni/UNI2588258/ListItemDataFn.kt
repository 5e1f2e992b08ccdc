package uni.UNI2588258
import io.dcloud.uts.JSON

/**
 * Function object that converts a search result item (JSON text or object) to MListItem.
 */
open class ListItemDataFn : (Any?) -> MListItem {
	override operator fun invoke(item: Any?): MListItem {
		return (if (item is String) JSON.parse<MListItem>(item) else JSON.parse<MListItem>(JSON.stringify(item)))!!;
	}
}
