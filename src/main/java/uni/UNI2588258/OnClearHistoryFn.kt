/*
 * Clears search history in memory and in the cache, under the same "searchHistory" key that
 * OnSearchFn writes.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Set

open class OnClearHistoryFn : () -> Unit {
	private var historyList: Ref<Set<String>>;
	constructor(historyList: Ref<Set<String>>) {
		this.historyList = historyList;
	}
	override operator fun invoke() {
		this.historyList.value = Set<String>();
		cache.remove("searchHistory");
	}
}
