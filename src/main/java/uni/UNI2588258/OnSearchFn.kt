/*
 * Stops with a toast when the keyword is empty. Otherwise it flags the search, puts the keyword
 * first in the history, caches that history as JSON text and calls onRefresh.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Set
import kotlin.reflect.KFunction
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.JSON
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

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
		if (this.keyword.value.length == 0) {
			showToast(ShowToastOptions(title = "请输入搜索关键词", icon = "none"));
			return;
		}
		this.isSearched.value = true;
		val history = this.historyList.value.slice();
		// Unshifting and then rebuilding the Set moves a repeated keyword to the front: history
		// {"a","b"} with keyword "b" gives ["b","a","b"], which becomes Set {"b","a"}.
		history.unshift(this.keyword.value);
		this.historyList.value = Set<String>(history);
		cache.set("searchHistory", JSON.stringify(this.historyList.value.slice()));
		// Called reflectively with no arguments, so onRefresh must take none.
		this.onRefresh.call();
	}
}
