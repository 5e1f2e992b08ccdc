/*
 * Shows the signed-in user's liked, commented or favourited items as a paged list, picking the
 * kind from the page's listType load option. The setup function connects usePager to getListData.
 * getListData posts the page and size to the endpoint for the current listType and hands back the
 * list data. usePager's render receives it and fills a long list component, which reports
 * pull-to-refresh and load-more back to the pager. Page scroll offsets are passed on to scroller.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.setNavigationBarTitle
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.parseInt
import io.dcloud.uts.isNaN
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS

open class GenPagesMineMine : io.dcloud.uniapp.framework.Page {
    
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
            // Each page scroll sends the new scrollTop through scroller so that other listeners
            // can react to this page's position.
            onPageScroll(fun(options: OnPageScrollOptions) {
                scroller.emit(options.scrollTop)
            }, __ins)
    }
    
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        private fun getListData(urlMap: Map<Number, String>, listType: Ref<Number>, pageRef: Ref<VueComponent?>, params: UTSJSONObject, onData: (data: ListPageData<MineDataItem>?) -> Unit): Unit {
            // A listType with no entry in urlMap, such as the default 0, gives an empty url, and
            // the request is still sent.
            var url: String = urlMap[listType.value] ?: ""
            // The pager's "size" is sent to the server as "limit", while "page" keeps its name.
            myRequest.post<Result<ListPageData<MineDataItem>>>(url = url, data = object : UTSJSONObject() {
                var page = params["page"]
                var limit = params["size"]
            }).then(fun(res){
                return onData(res.data?.data)
            }).catch(fun(_err){
                // On any failure onData gets null, so the caller renders an empty list with a
                // total of 0 instead of leaving the pager waiting.
                return onData(null)
            }).finally(fun(){
                // After either outcome, both stopRefresh and stopLoadMore are called on the list
                // component, because the request does not record which gesture started it.
                var refreshTarget = pageRef.value
                if (refreshTarget != null) {
                    refreshTarget.`$callMethod`("stopRefresh")
                }
                var loadMoreTarget = pageRef.value
                if (loadMoreTarget != null) {
                    loadMoreTarget.`$callMethod`("stopLoadMore")
                }
            })
        }
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup: (__props: GenPagesMineMine) -> Any? = fun(__props: GenPagesMineMine): Any? {
                val __ins = getCurrentInstance()!!
                val _ctx = __ins.proxy as GenPagesMineMine
                val _cache = __ins.renderCache
                // Bound to the list component through ref_key "pageRef", so it stays null until
                // the component is mounted.
                val pageRef = ref<VueComponent?>(null)
                // Stays 0 until onLoad reads a numeric listType, and with 0 there is no endpoint,
                // no title and no item template.
                val listType = ref<Number>(0)
                // list type -> endpoint that serves it
                val urlMap = Map<Number, String>(_uA(
                    _uA(
                        1,
                        "/api/portal/articles/myLike"
                    ),
                    _uA(
                        2,
                        "/api/portal/comment/myReply"
                    ),
                    _uA(
                        3,
                        "/api/portal/articles/myFavorite"
                    )
                ))
                // usePager calls this with the current paging params, and the callback must end by
                // calling render with a list and a pagination object.
                val load = usePager({ params: UTSJSONObject, _pager: Pager ->
                    val render = _pager.render
                    getListData(urlMap, listType, pageRef, params, { res ->
                        render(object : UTSJSONObject() {
                            // A null response becomes an empty list and a total of 0.
                            var list = (res?.data) ?: _uA<MineDataItem>()
                            var pagination = object : UTSJSONObject() {
                                var page = params["page"]
                                var size = params["size"]
                                var total = (res?.total) ?: 0
                            }
                        })
                    })
                })
                val refresh = load.refresh
                val listView = load.listView
                val loading = load.loading
                val loadMore = load.loadMore
                val finished = load.finished
                // Returns true for every row except the last, so the divider appears only between
                // rows. For example, with 5 items index 3 gives 4 > 3, which is true, and index 4
                // gives 4 > 4, which is false.
                val showLine = fun(index: Any?): Boolean {
                    return index != null && (listView.value.length - 1) > (index as Number)
                }
                val onRefresh = fun(){
                    refresh(UTSJSONObject())
                }
                val onLoadMore = fun(){
                    loadMore()
                }
                // The option arrives as a string. For example, "3" parses to 3 and selects
                // favourites. A non-numeric value leaves listType unchanged, and the title is then
                // not set.
                onLoad(fun(options: OnLoadOptions){
                    val type = options["listType"] as String?
                    if (type != null && !isNaN(parseInt(type))) {
                        listType.value = parseInt(type)
                    }
                    if (numberEquals(listType.value, 1)) {
                        setNavigationBarTitle(SetNavigationBarTitleOptions(title = "我的点赞"))
                    } else if (numberEquals(listType.value, 2)) {
                        setNavigationBarTitle(SetNavigationBarTitleOptions(title = "我的评论"))
                    } else if (numberEquals(listType.value, 3)) {
                        setNavigationBarTitle(SetNavigationBarTitleOptions(title = "我的收藏"))
                    }
                    // Only logged-in users trigger the first load, so for anyone else the list
                    // stays empty until a pull-to-refresh.
                    if (userModel.isLogin()) {
                        onRefresh()
                    }
                })
                return fun(): Any? {
                    // The long list's onRefresh and onLoadMore events drive the pager, and its
                    // item slot supplies each row with its index.
                    return _cV(unref(GenComponentsLongListPageLongListPageClass), _uM("ref_key" to "pageRef", "ref" to pageRef, "loading" to unref(loading), "noMore" to unref(finished), "dataList" to unref(listView), "onOnRefresh" to onRefresh, "onOnLoadMore" to onLoadMore), _uM("item" to withScopedSlotCtx(fun(__ctx: Map<String, Any?>): UTSArray<Any> {
                        val item = __ctx["item"]
                        val index = __ctx["index"]
                        return _uA(
                            if (isTrue(numberEquals(listType.value, 1) || numberEquals(listType.value, 2))) {
                                _cV(unref(GenPagesMineCommentItemClass), _uM("key" to 0, "data" to item, "isLike" to numberEquals(listType.value, 1)), null, 8, _uA(
                                    "data",
                                    "isLike"
                                ))
                            } else if (numberEquals(listType.value, 3)) {
                                _cV(unref(GenPagesMineCollectItemClass), _uM("key" to 1, "data" to item, "showLine" to showLine(index)), null, 8, _uA(
                                    "data",
                                    "showLine"
                                ))
                            } else {
                                // Any other listType renders only a placeholder comment node in
                                // place of a row.
                                _cC("v-if", true)
                            }
                        )
                    }), "_" to 1), 8, _uA(
                        "loading",
                        "noMore",
                        "dataList"
                    ))
                }
        }
        
        /**
         * The page adds no styles of its own and uses only the app-wide styles.
         */
        val styles by lazy { _nCS(_uA(), _uA(GenApp.styles)) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
