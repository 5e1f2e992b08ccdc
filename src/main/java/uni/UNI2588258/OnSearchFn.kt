package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Set
import kotlin.reflect.KFunction

/**
 * All four Refs and the refresh function are shared with the page, so changes to keyword,
 * isSearched and historyList made here stay visible after invoke returns.
 */
open class OnSearchFn : () -> Unit {
	private var keyword: Ref<String>;
	private var isSearched: Ref<Boolean>;
	private var historyList: Ref<Set<String>>;
	private var onRefresh: KFunction<Unit>;
	constructor(keyword: Ref<String>, isSearched: Ref<Boolean>, historyList: Ref<Set<String>>, onRefresh: KFunction<Unit>) {
		this.keyword = keyword;
		this.isSearched = isSearched;
		this.historyList = historyList;
		this.onRefresh = onRefresh;
	}
	override operator fun invoke() {
		return GenPagesSearchSearch.gen_onSearch_fn(this.keyword, this.isSearched, this.historyList, this.onRefresh);
	}
}
