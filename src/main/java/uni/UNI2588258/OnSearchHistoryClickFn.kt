package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

/**
 * Takes the tapped history text together with the keyword Ref and the search function, and passes
 * all three on in that order.
 */
open class OnSearchHistoryClickFn : (searchText: String) -> Unit {
	private var keyword: Ref<String>;
	private var onSearch: KFunction<Unit>;
	constructor(keyword: Ref<String>, onSearch: KFunction<Unit>) {
		this.keyword = keyword;
		this.onSearch = onSearch;
	}
	override operator fun invoke(searchText: String) {
		return GenPagesSearchSearch.gen_onSearchHistoryClick_fn(this.keyword, this.onSearch, searchText);
	}
}
