package uni.UNI2588258

/**
 * Function object that delegates each item conversion to GenPagesSearchSearch.gen_listItemData_fn.
 */
open class ListItemDataFn : (item: Any?) -> MListItem {
	override operator fun invoke(item: Any?): MListItem {
		return GenPagesSearchSearch.gen_listItemData_fn(item);
	}
}
