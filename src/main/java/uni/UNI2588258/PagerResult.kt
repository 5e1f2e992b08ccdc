/*
 * Packs a page of list items with pagination data: page and size are copied from the request
 * params, and total is read from its shared box at construction.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import kotlin.jvm.internal.Ref

open class PagerResult : UTSJSONObject {
	var list: UTSArray<Any?>;
	var pagination: UTSJSONObject;
	constructor(list: UTSArray<Any?>, params: UTSJSONObject, total: Ref.ObjectRef<Number>) : super() {
		this.list = list;
		this.pagination = _uO("page" to params.get("page"), "size" to params.get("size"), "total" to total.element);
	}
}
