/*
 * Shows a paginated list for one thematic topic, with the topic's cover image above the list. When
 * the page loads, it reads `thematic_id` and `title` from the page options, sets the navigation
 * bar title and starts a refresh if an id is present. A refresh or load-more goes through the
 * pager, whose fetch callback posts to the thematic endpoint and passes the items and total to the
 * pager's `render`. The response can also replace the title and cover. After each request, the
 * long-list component's refresh and load-more animations are stopped through `pageRef`.
 */
package uni.UNI2588258

import io.dcloud.uniapp.AsyncApiResult
import io.dcloud.uniapp.extapi.setNavigationBarTitle
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.toRaw
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.utsMapOf

open class GenPagesSpecialSpecial : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(__e: OnPageScrollOptions){
            // Each page scroll sends its `scrollTop` offset through `scroller.emit`.
            scroller.emit(__e.scrollTop);
        }, __ins);
    }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup = fun(__props: GenPagesSpecialSpecial): Any? {
        val __ins = getCurrentInstance()!!;
        var __ctx: GenPagesSpecialSpecial = __ins.proxy as GenPagesSpecialSpecial;
        val _cache = __ins.renderCache;
        // Bound to the long-list component through `ref_key` in the render function. It stays null
        // until that component is mounted, so the `?.` calls in `stop` do nothing before then.
        val pageRef = ref<VueComponent?>(null);
        // 专题ID
        val thematicId = ref<String?>(null);
        // 页面标题
        val title = ref("");
        // 封面图
        val thematicThumb = ref<String?>(null);
        /**
         * 停止刷新和加载动画
         */
        val stop = fun(){
            // Both animations are stopped after every request, whichever action started it.
            pageRef.value?.`$callMethod`("stopRefresh");
            pageRef.value?.`$callMethod`("stopLoadMore");
        };
        // 分页请求
        val pager = usePager(fun(params: UTSJSONObject, pager: Pager){
            // The render callback is captured before the request so the response handler can hand
            // the page of data back to the pager.
            val render = pager.`render`;
            var list = utsArrayOf<MListItem>();
            var total: Number = 0;
            // The page and size come from the params the pager passes in, so a refresh sends page
            // 1 and size 10.
            myRequest.post<Result<ListData>>("/api/portal/thematic/index", object: UTSJSONObject() {
                var thematic_id = thematicId.value;
                var page = params.get("page");
                var size = params.get("size");
            }).then(fun(res: LimeRequestResponse<Result<ListData>>){
                // Only code 1 counts as success. For any other code, `list` stays empty and
                // `total` stays 0, but `render` is still called.
                if (numberEquals(res.data?.code, 1)) {
                    // `toRaw` unwraps the reactive list before its items are spread into the local
                    // array.
                    list.push(*(toRaw(res.data?.data?.list ?: utsArrayOf<MListItem>()) as Collection<MListItem>).toTypedArray());
                    total = res.data?.data?.count ?: 0;
                    // When the response includes the thematic record, its name and thumbnail
                    // replace the title from the options. A missing name sets the title to an
                    // empty string.
                    if (res.data?.data?.thematic != null) {
                        title.value = res.data?.data?.thematic!!.name ?: "";
                        thematicThumb.value = res.data?.data?.thematic!!.thumbnail ?: "";
                        setNavigationBarTitle(SetNavigationBarTitleOptions(title = title.value));
                    }
                }
                // 渲染数据
                render(_uO("list" to list, "pagination" to _uO("page" to params.get("page"), "size" to params.get("size"), "total" to total)));
            }).`catch`(fun(err: Any?){
            }).finally(fun(){
                // This runs after success or failure. On failure the empty catch means `render` is
                // never called, so only the animations are stopped.
                stop();
            });
        });
        // These pager fields feed the long-list props and the refresh and load-more handlers
        // below.
        val listView = pager.listView;
        val loading = pager.loading;
        val finished = pager.finished;
        val refresh = pager.refresh;
        val loadMore = pager.loadMore;
        // 刷新
        val onRefresh = fun(){
            // A refresh always restarts from page 1 with 10 items per page; the pager's params
            // object carries these values into each request.
            refresh(object: UTSJSONObject() {
                var page: Number = 1
                var size: Number = 10
            });
        };
        // 加载
        val onLoadMore = fun(){
            // No params are passed here, so the page to fetch is left to the pager.
            loadMore();
        };
        onLoad(fun(options: OnLoadOptions){
            // If the option is absent this is null, and the check below then skips the first
            // request.
            thematicId.value = options.getString("thematic_id");
            title.value = options.getString("title") ?: "";
            setNavigationBarTitle(SetNavigationBarTitleOptions(title = title.value, complete = fun(_: AsyncApiResult) {
            }));
            if (thematicId.value != null) {
                onRefresh();
            }
        });
        return fun(): Any? {
            // `loading`, `noMore` (taken from `finished`) and `dataList` are read from the pager
            // state on each render. The patch flag 8 with that list of names marks them as the
            // props that change.
            return _cV(unref(GenComponentsLongListPageLongListPageClass), utsMapOf("ref_key" to "pageRef", "ref" to pageRef, "loading" to unref(loading), "noMore" to unref(finished), "dataList" to unref(listView), "onOnRefresh" to onRefresh, "onOnLoadMore" to onLoadMore), utsMapOf(
                "top" to withSlotCtx(fun(): UTSArray<Any> {
                    return utsArrayOf(
                        if (isTrue(thematicThumb.value != null && thematicThumb.value != "")) {
                            _cE("view", utsMapOf("key" to 0), utsArrayOf(
                                _cE("image", utsMapOf("src" to thematicThumb.value, "class" to "w-full", "mode" to "widthFix"), null, 8, utsArrayOf(
                                    "src"
                                ))
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    );
                }),
                "item" to withScopedSlotCtx(fun(slotProps: Map<String, Any?>): UTSArray<Any> {
                    // Each list item from the slot props is passed to the item component as its
                    // `value`.
                    val item = slotProps.get("item");
                    return utsArrayOf(
                        _cV(unref(GenComponentsSpecialListItemSpecialListItemClass), utsMapOf("value" to item), null, 8, utsArrayOf(
                            "value"
                        ))
                    );
                }),
                "_" to 1
            ), 8, utsArrayOf(
                "loading",
                "noMore",
                "dataList"
            ));
        }
        ;
    }
    ;
        /**
         * Styles are built lazily, only from `GenApp.styles`, because this page has no styles of
         * its own.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(utsArrayOf(), utsArrayOf(GenApp.styles))
        }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = utsMapOf();
        var emits: Map<String, Any?> = utsMapOf();
        /**
         * The page declares no props, so this map is empty.
         */
        var props = _nP(utsMapOf());
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf();
        var components: Map<String, CreateVueComponent> = utsMapOf();
    }
}
