package uni.UNI2588258

import kotlin.reflect.KFunction

/**
 * The converter is kept as a KFunction and handed on with the clicked item unchanged.
 */
open class OnItemClickFn : (item: Any?) -> Unit {
	private var listItemData: KFunction<MListItem>;
	constructor(listItemData: KFunction<MListItem>) {
		this.listItemData = listItemData;
	}
	override operator fun invoke(item: Any?) {
		return GenPagesSearchSearch.gen_onItemClick_fn(this.listItemData, item);
	}
}
