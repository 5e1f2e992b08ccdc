/*
 * Builds request parameters from pager input, renaming "size" to limit and copying the keyword's
 * current value once.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

open class PagerParams : UTSJSONObject {
	var page: Any?;
	var limit: Any?;
	var keyword: String;
	constructor(obj: UTSJSONObject, keyword: Ref<String>) : super() {
		this.page = obj.get("page");
		this.limit = obj.get("size");
		this.keyword = keyword.value;
	}
}
