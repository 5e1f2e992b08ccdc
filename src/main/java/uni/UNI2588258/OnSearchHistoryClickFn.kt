package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

/**
 * Puts the tapped history text into the keyword Ref, then runs the search function.
 */
open class OnSearchHistoryClickFn : (String) -> Unit {
	private var keyword: Ref<String>;
	private var onSearch: KFunction<Unit>;
	constructor(keyword: Ref<String>, onSearch: KFunction<Unit>) {
		this.keyword = keyword;
		this.onSearch = onSearch;
	}
	override operator fun invoke(searchText: String) {
		this.keyword.value = searchText;
		this.onSearch.call();
	}
}
