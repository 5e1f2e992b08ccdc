package uni.UNI2588258

import kotlin.reflect.KFunction

/**
 * The converter is kept as a KFunction; the clicked item it converts is opened with navigateToDetail.
 */
open class OnItemClickFn : (Any?) -> Unit {
	private var listItemData: KFunction<MListItem>;
	constructor(listItemData: KFunction<MListItem>) {
		this.listItemData = listItemData;
	}
	override operator fun invoke(item: Any?) {
		navigateToDetail(this.listItemData.call(item));
	}
}
