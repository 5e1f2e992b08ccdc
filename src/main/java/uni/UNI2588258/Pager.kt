package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.IUTSObject
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus

/**
 * Pages through a list. The loader fetches the page its params name (page, size, and any keys the
 * caller passed to refresh) and hands the result to render as {list, pagination{page, size,
 * total}}, {list, page, total} or {list, page, result{count}}. Page 1 replaces the list, later
 * pages append, and the list is finished once a page comes back empty or shorter than size, or
 * total (when above 0) is reached. list holds plain JSON copies of the items; listView is the same
 * list typed for list views.
 */
@Suppress("UNCHECKED_CAST")
open class Pager(loader: (params: UTSJSONObject, pager: Pager) -> Unit) {
    open var list: Ref<UTSArray<Any>> = ref(UTSArray())
    open var listView: Ref<UTSArray<UTSJSONObject>> = computed(fun(): UTSArray<UTSJSONObject> {
        return this.list.value as UTSArray<UTSJSONObject>
    })
    open var loading: Ref<Boolean> = ref(false)
    open var finished: Ref<Boolean> = ref(false)
    // the params of the last request
    private var params = UTSJSONObject()
    // resolves the promises of the refreshes waiting for their page
    private var done: (() -> Unit)? = null
    open var render: (res: Any) -> Unit = fun(res: Any) {
        val data = res as UTSJSONObject
        // The stringify and parse round trip gives plain JSON copies, detached from the loader's
        // objects.
        val items = JSON.parse(JSON.stringify(data["list"] ?: UTSArray<Any>())) as UTSArray<Any>
        val pagination = data["pagination"] as UTSJSONObject?
        val result = data["result"]
        // A missing page falls back to the page requested, so a bare {list} result still pages
        // correctly.
        val page = pagination?.get("page") ?: data["page"] ?: this.params["page"]
        val size = (pagination?.get("size") ?: this.params["size"]) as Number?
        val total = (pagination?.get("total") ?: data["total"] ?: (if (result is IUTSObject) result["count"] else null)) as Number?
        if (numberEquals(page, 1)) {
            this.list.value = items
        } else {
            // A new array is built and assigned, so list.value is replaced rather than changed in
            // place.
            val all = UTSArray<Any>()
            all.addAll(this.list.value)
            all.addAll(items)
            this.list.value = all
        }
        // For example, with size 10 and total 20, page 2 bringing 10 items makes 20 and ends the
        // list; a page of 7 items would end it too.
        this.finished.value = items.size == 0 || (size != null && items.size < size.toDouble()) || (total != null && total.toDouble() > 0 && this.list.value.size >= total.toDouble())
        this.loading.value = false
        // done is cleared before it runs, so a later render cannot resolve the same refreshes
        // twice.
        val resolve = this.done
        this.done = null
        resolve?.invoke()
    }
    open var refresh: (params: UTSJSONObject) -> UTSPromise<Unit> = fun(params: UTSJSONObject): UTSPromise<Unit> {
        val next = UTSJSONObject(params.toMap())
        // The caller's keys are kept; page starts at 1, and size carries over from the last
        // request or else becomes 10.
        if (next["page"] == null) {
            next["page"] = 1
        }
        if (next["size"] == null) {
            next["size"] = this.params["size"] ?: 10
        }
        this.params = next
        this.loading.value = true
        this.finished.value = false
        return UTSPromise(fun(resolve: (Unit) -> Unit, _: (Any?) -> Unit) {
            // This chains onto any refresh still waiting, so overlapping refreshes all resolve on
            // the next render.
            val before = this.done
            this.done = fun() {
                before?.invoke()
                resolve(Unit)
            }
            loader(next, this)
        })
    }
    open var loadMore: () -> Unit = fun() {
        // Repeated calls start no second request while one is pending or the list is finished.
        if (this.loading.value || this.finished.value) {
            return
        }
        val next = UTSJSONObject(this.params.toMap())
        // The next page follows the last params, so page 1 leads to page 2 with every other key
        // kept.
        val page = this.params["page"] as Number?
        next["page"] = if (page == null) 1 else page + 1
        if (next["size"] == null) {
            next["size"] = 10
        }
        this.params = next
        this.loading.value = true
        loader(next, this)
    }
    open var clear: () -> Unit = fun() {
        this.list.value = UTSArray()
        this.finished.value = false
        this.loading.value = false
        // params are emptied, so the next refresh falls back to size 10.
        this.params = UTSJSONObject()
    }
}

/**
 * A pager whose pages come from loader (see Pager).
 */
fun usePager(loader: (params: UTSJSONObject, pager: Pager) -> Unit): Pager {
    return Pager(loader)
}
