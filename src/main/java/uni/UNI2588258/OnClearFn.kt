/*
 * Resets search state: marks the view as not searched, empties the keyword and clears the shared
 * pager.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref

open class OnClearFn : () -> Unit {
	private var isSearched: Ref<Boolean>;
	private var keyword: Ref<String>;
	private var pager: kotlin.jvm.internal.Ref.ObjectRef<Pager>;
	constructor(isSearched: Ref<Boolean>, keyword: Ref<String>, pager: kotlin.jvm.internal.Ref.ObjectRef<Pager>) {
		this.isSearched = isSearched;
		this.keyword = keyword;
		this.pager = pager;
	}
	override operator fun invoke() {
		this.isSearched.value = false;
		this.keyword.value = "";
		// The pager is read through its box at call time, so whichever instance is current gets
		// cleared.
		this.pager.element.clear();
	}
}
