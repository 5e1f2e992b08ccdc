/*
 * Builds a page with a horizontal row of category tabs above a swiper that holds one long-list
 * page per category, each able to show a banner carousel and a hot-news strip above its items. On
 * the first show with no tabs, the categories are fetched, each tab gets an empty data array and
 * its own pager, and the active tab is then refreshed. A pager's fetch callback posts to the
 * category list endpoint for whichever tab is active at that moment, hands the result to the
 * pager's render callback and copies it into that tab's data, banner and hotNews. Every request
 * ends by stopping the refresh and load-more indicators on that tab's list page through pageRef.
 * The state shared by all these closures is tabList, active and pageRef.
 */
package uni.UNI2588258

import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.runtime.UniSwiperAnimationFinishEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*

open class GenPagesTabBarInfo : Page {
  // Each page scroll event is forwarded as its scrollTop value to scroller.emit.
  constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
    io.dcloud.uniapp.framework.onPageScroll(fun(options: OnPageScrollOptions){
      scroller.emit(options.scrollTop)
    }, __ins)
  }
  companion object {
    /**
     * Creates the reactive state, handlers and lifecycle hooks once per page instance, then
     * returns the render function, which reads that state on every render.
     */
    var setup: (GenPagesTabBarInfo) -> Any = fun(__props: GenPagesTabBarInfo): Any {
      val __ins = getCurrentInstance()!!
      val _ctx = __ins.proxy as GenPagesTabBarInfo
      val _cache = __ins.renderCache
      val isFirst = ref(true)
      // Index of the selected tab. It drives the tab highlight, the swiper's current item and
      // which pager the refresh, load-more, loading and finished logic uses.
      val active = ref<Number>(0)
      // A single index shared by every tab's banner swiper. Whichever banner swiper last finished
      // animating sets it.
      val currentBannerIndex = ref<Number>(0)
      // filled by the list pages rendered with ref_for, so it holds an array of them
      val pageRef = ref<VueComponent?>(null)
      // Empty until the category request succeeds. onShow treats an empty list as the sign that
      // the categories still need fetching.
      val tabList = ref<UTSArray<TabItem>>(UTSArray())
      val date = fun(time: String?): String {
        return formatDate(time, "yyyy-MM-dd")
      }

      // The indicator shows only when the active tab has more than one banner. For example, one
      // banner gives false and three give true.
      val show_banner = computed(fun(): Boolean {
        if (tabList.value[active.value].banner != null) {
          return tabList.value[active.value].banner!!.length > 1
        }
        return false
      })
      // A null banner entry is ignored. Otherwise its navigation fields are copied into
      // NavigateParams, three slots are left null, and navigateWithType picks the destination.
      val gen_onBannerClick_fn = fun(data: IndexItemData?){
        if (data == null) {
          return
        }
        val type = data.type;
        val post_id = data.post_id;
        val post_type = data.post_type;
        val thematic_id = data.thematic_id;
        val mini_appid = data.mini_appid;
        val mini_path = data.mini_path;
        val mini_extra_data = data.mini_extra_data
        navigateWithType(NavigateParams(type, post_type, post_id, thematic_id, null, null, null, mini_appid, mini_path, mini_extra_data))
      }

      val onBannerClick = gen_onBannerClick_fn
      val onItemClick = fun(item: MListItem){
        navigateToDetail(item)
      }
      // Called from the finally step of every page request, so a list page's pull-to-refresh and
      // load-more indicators end whether the request succeeded or failed.
      val gen_stop_fn = fun(tab: Number){
        // pageRef holds one list page per tab in tabList order, and it is null or shorter before
        // those pages mount. The length check keeps tab inside that array.
        if (pageRef.value != null && (pageRef.value as UTSArray<VueComponent>).length > tab) {
          (pageRef.value as UTSArray<VueComponent>)[tab].`$callMethod`("stopRefresh")
          (pageRef.value as UTSArray<VueComponent>)[tab].`$callMethod`("stopLoadMore")
        }
      }

      val stopFn = gen_stop_fn
      // Fetch callback used by every tab's pager. The pager's page and size params are sent as
      // page and limit, and resolveFn is the pager's render callback.
      val gen_getPageData_fn = fun(params: UTSJSONObject, resolveFn: (Any) -> Unit){
        // The category and the tab its answer fills are those active when the request is built.
        val tab = active.value
        // Category id of the tab captured above. This is what the server filters the list by.
        val id = tabList.value[tab].id
        val request = myRequest
        val _data = object : UTSJSONObject() {
          var category_id: Number = id
          var page: Any? = params.get("page")
          var limit: Any? = params.get("size")
        }
        val loginConfig = LimeRequestConfig()
        loginConfig.url = "/api/portal/index/categoryList"
        loginConfig.data = _data
        loginConfig.method = "POST"
        // Success means code 1 with a non-null body. On any other code, a null body or a rejected
        // request, resolveFn is not called and the tab's arrays are left as they were.
        request.request<Result<NewsData>>(loginConfig).then(fun(res: LimeRequestResponse<Result<NewsData>>){
          val newsData = res.data?.data;
          if (numberEquals(res.data?.code, 1) && newsData != null) {
            val dataList = newsData.list
            // The pager receives the item list, the page number echoed back and the whole response
            // body.
            resolveFn(object : UTSJSONObject() {
              var list = dataList
              var page = params.get("page")
              var result = newsData
            })
            // Page 1 replaces the tab's banner, hot news and items. Later pages only append items.
            // For example, 20 loaded items followed by a page 1 reply of 10 leave 10 items, and a
            // page 2 reply of 10 after that gives 20.
            if (numberEquals(params.get("page"), 1)) {
              tabList.value[tab].banner = newsData.banner_data ?: UTSArray();
              tabList.value[tab].hotNews = newsData.host_data ?: UTSArray();
              // splice works in place, so the list page bound to item.data keeps the same array
              // instance. toRaw unwraps the reactive list before its elements are spread in.
              tabList.value[tab].data?.splice(0, tabList.value[tab].data?.length ?: 0, *toRaw(dataList).toTypedArray())
            } else {
              tabList.value[tab].data?.push(*toRaw(dataList).toTypedArray())
            }
          }
        }
        ).`catch`(fun(err: Any?){
        }
        ).`finally`(fun(){
          // Uses the captured tab, not the current active value, so the indicators stop on the
          // page that issued the request even if the user switched tabs meanwhile.
          stopFn(tab)
        }
        )
      }

      val getPageDataFn = gen_getPageData_fn
      // Chooses the selected or normal tab background by comparing the tab's index with active.
      val getIcon = fun(index: Number): String {
        if (numberEquals(active.value, index)) {
          return "./static/info/icon-tab-selected.png"
        } else {
          return "./static/info/icon-tab-normal.png"
        }
      }

      // Every tab receives a pager when the categories load, so this is null only if a tab's pager
      // is unset.
      val getTabPagerFn = fun(): Pager? {
        return tabList.value[active.value].pager
      }
      // loading and finished come from the active tab's pager refs, and a missing pager or ref
      // counts as false. Both values are passed to every list page in the swiper, not only the
      // visible one.
      val loading = computed(fun(): Boolean {
        val pager = getTabPagerFn()
        if (pager != null) {
          val loading = pager.loading
          if (loading != null && loading.value) {
            return true
          }
        }
        return false
      })
      val finished = computed(fun(): Boolean {
        val pager = getTabPagerFn()
        if (pager != null) {
          val finished = pager.finished
          if (finished != null && finished.value) {
            return true
          }
        }
        return false
      })
      // Restarts the active tab's pager with empty params. Does nothing when no pager exists.
      val gen_onRefresh_fn = fun(){
        val p = getTabPagerFn()
        p?.let { pager ->
          pager.refresh(UTSJSONObject())
        }
      }

      val onRefreshFn = gen_onRefresh_fn
      val gen_onLoadMore_fn = fun(){
        getTabPagerFn()?.let { pager ->
          pager.loadMore()
        }
      }

      val onLoadMoreFn = gen_onLoadMore_fn
      // Records which banner is showing, so the shared indicator can highlight it.
      val gen_onBannerChange_fn = fun(e: UniSwiperAnimationFinishEvent){
        currentBannerIndex.value = e.detail.current
      }

      val onBannerChangeFn = gen_onBannerChange_fn
      // The swiper's current is bound to active and touch is disabled, so it only moves after a
      // tab change. The tab just shown is refreshed only if it has no items yet. For example, the
      // first visit to tab 2 refreshes it, while going back to tab 0 with 20 items does nothing.
      val gen_onSwiperAnimationfinish_fn = fun(e: UniSwiperAnimationFinishEvent){
        val current = e.detail.current
        if (tabList.value[current].data != null && !numberEquals(tabList.value[current].data!!.length, 0)) {
          return
        }
        onRefreshFn()
      }

      val onSwiperAnimationfinishFn = gen_onSwiperAnimationfinish_fn
      // Tapping the tab that is already active does nothing. Setting active moves the swiper and
      // the highlight, and any loading waits for the swiper's animationfinish.
      val gen_onTabChange_fn = fun(index: Number){
        if (numberEquals(index, active.value)) {
          return
        }
        active.value = index
      }

      val onTabChangeFn = gen_onTabChange_fn;
      // Fetches the category list. On success it replaces tabList, and done runs only in that
      // case, so a failed request leaves tabList empty and the next onShow tries again.
      fun gen_getTabData_fn(done: (() -> Unit)? = null) {
        val request = myRequest
        val loginConfig = LimeRequestConfig()
        loginConfig.url = "/api/portal/index/categoryPage"
        loginConfig.data = null
        loginConfig.method = "POST"
        request.request<Result<UTSArray<TabItem>>>(loginConfig).then(fun(res: LimeRequestResponse<Result<UTSArray<TabItem>>>){
          val data = res.data?.data;
          if (numberEquals(res.data?.code, 1) && data != null) {
            tabList.value = data.map(fun(item: TabItem): TabItem {
              val title = item.name;
              // Splits the name into two lines at half its length, rounded down. For example, a
              // 4-character name becomes 2+2 and a 5-character name becomes 2+3, since floor(2.5)
              // is 2.
              item.name = title.substring(0, Math.floor(title.length / 2)) + "\n" + title.substring(Math.floor(title.length / 2));
              item.data = UTSArray();
              // The pager hands its params and render callback to getPageDataFn, which targets the
              // tab active at call time rather than the tab that owns this pager.
              item.pager = usePager(fun(params: UTSJSONObject, pager: Pager){
                getPageDataFn(params, pager.render)
              }
              )
              return item;
            }
            );
            done?.invoke()
          }
        }
        )
      }
      onLoad(fun(options: OnLoadOptions) {
      }
      )
      // Runs on every show but fetches only while tabList is empty. The callback then refreshes
      // the active tab, which is index 0 right after the first load.
      onShow(fun() {
        if (numberEquals(tabList.value.length, 0)) {
          val callback = fun(){
            onRefreshFn();
          }

          gen_getTabData_fn(callback)
        }
      }
      );
      // Renders the tab row, then the swiper with one list page per tab. Both are generated from
      // tabList in the same order, so a tab's index matches its swiper item and its entry in
      // pageRef.
      return fun(): Any? {
        val _component_my_indicator = resolveEasyComponent("my-indicator", GenComponentsMyIndicatorMyIndicatorClass)
        val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUnixComponentsClTextClTextClass)
        return _cE("view", _uM("class" to "flex-1"), _uA(
          _cE("scroll-view", _uM("direction" to "horizontal", "class" to "tab-view", "show-scrollbar" to false), _uA(
            _cE(Fragment, null, RenderHelpers.renderList(
              tabList.value,
              fun(item, index, __index, _cached): Any {
                // Tabs are keyed by category id, and a tap only goes through onTabChangeFn.
                return _cE("view", _uM("key" to item.id, "class" to "tab-item", "onClick" to fun(){
                  onTabChangeFn(index)
                }
                ), _uA(
                  _cE("image", _uM("src" to getIcon(index), "class" to "bg-img"), null, 8, _uA(
                    "src"
                  )),
                  _cE("text", _uM("class" to _nC(_uA(
                    "tab-item-text",
                    _uM("active" to numberEquals(active.value, index))
                  ))), _tD(item.name), 3)
                ), 8, _uA(
                  "onClick"
                ))
              }
            ), 128)
          )),
          _cE("swiper", _uM("class" to "swiper", "auto-height" to true, "current" to active.value, "onAnimationfinish" to onSwiperAnimationfinishFn, "disable-touch" to true), _uA(
            _cE(Fragment, null, RenderHelpers.renderList(
              tabList.value,
              fun(item, __key, __index, _cached): Any {
                // Each list page gets its own tab's item.data but the active tab's loading and
                // noMore. Its top slot holds the banner and hot-news blocks, and its item slot
                // draws each entry with my-list-item.
                return _cE("swiper-item", _uM("key" to item.id), _uA(
                  _cV(unref(GenComponentsLongListPageLongListPageClass), _uM("ref_for" to true, "ref_key" to "pageRef", "ref" to pageRef, "loading" to loading.value, "noMore" to finished.value, "dataList" to item.data, "onOnRefresh" to onRefreshFn, "onOnLoadMore" to onLoadMoreFn, "isOutHandleItem" to true), _uM("top" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                      if (isTrue(item.banner != null && !numberEquals(item.banner!!.length, 0))) {
                        _cE("view", _uM("key" to 0, "class" to "mt--bracket-start-20rpx-bracket-end-"), _uA(
                          _cE("swiper", _uM("class" to "banner-container", "auto-height" to true, "autoplay" to false, "interval" to 5000, "indicator-dots" to false, "circular" to true, "onAnimationfinish" to onBannerChangeFn), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(
                              item.banner,
                              fun(data, index, __index, _cached): Any {
                                // A tap on a banner slide hands that slide's data to
                                // onBannerClick.
                                return _cE("swiper-item", _uM("key" to index, "onClick" to fun(){
                                  onBannerClick(data)
                                }
                                ), _uA(
                                  _cE("view", _uM("class" to "banner-item"), _uA(
                                    _cE("image", _uM("src" to data.picture, "class" to "w-full", "mode" to "widthFix", "lazy-load" to "", "fadeShow" to ""), null, 8, _uA(
                                      "src"
                                    )),
                                    _cE("text", _uM("class" to "banner-desc"), _tD(data.name), 1)
                                  ))
                                ), 8, _uA(
                                  "onClick"
                                ))
                              }
                            ), 128)
                          ), 32),
                          if (isTrue(show_banner.value)) {
                            // The indicator shows one dot per banner of this tab and highlights
                            // the shared banner index.
                            _cV(_component_my_indicator, _uM("key" to 0, "count" to (if (item.banner != null) {
                              item.banner!!.length
                            } else {
                              0
                            }), "current" to currentBannerIndex.value, "customStyle" to object : UTSJSONObject() {
                              var marginTop: String = "20rpx"
                            }), null, 8, _uA(
                              "count",
                              "current"
                            ))
                          } else {
                            _cC("v-if", true)
                          }
                        ))
                      } else {
                        _cC("v-if", true)
                      },
                      if (isTrue(item.hotNews != null && !numberEquals(item.hotNews!!.length, 0))) {
                        _cE("view", _uM("key" to 1, "class" to "flex flex-row items-center mt--bracket-start-20rpx-bracket-end-"), _uA(
                          _cE("image", _uM("style" to _nS(_uM("margin-left" to "20px")), "class" to "w--bracket-start-50px-bracket-end-", "src" to "/static/index/hot-news.png", "mode" to "widthFix", "lazy-load" to "", "fadeShow" to ""), null, 12, _uA(
                            "src"
                          )),
                          _cE("scroll-view", _uM("class" to "scroll-content", "direction" to "horizontal", "show-scrollbar" to "false"), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(
                              item.hotNews,
                              fun(item, index, __index, _cached): Any {
                                // A tap on a hot-news card opens its detail through
                                // navigateToDetail.
                                return _cE("view", _uM("class" to "item-container", "key" to index, "onClick" to fun(){
                                  onItemClick(item)
                                }
                                ), _uA(
                                  _cE("view", _uM("class" to "item-content"), _uA(
                                    _cE("view", _uM("class" to "w-full flex flex-row items-center justify-between"), _uA(
                                      _cE("text", _uM("class" to "item-date item-source"), _tD(item.post_source), 1),
                                      _cE("text", _uM("class" to "item-date"), _tD(date(item.published_time)), 1)
                                    )),
                                    _cV(_component_cl_text, _uM("lines" to 2, "ellipsis" to "", "pt" to object : UTSJSONObject() {
                                      var className: String = "item-title"
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                      return _uA(
                                        _tD(item.post_title)
                                      )
                                    }), "_" to 2), 1024)
                                  )),
                                  _cE("view", _uM("class" to "my-line-v h-full"))
                                ), 8, _uA(
                                  "onClick"
                                ))
                              }
                            ), 128)
                          ))
                        ))
                      } else {
                        _cC("v-if", true)
                      }
                    )
                  }
                  ), "item" to withScopedSlotCtx(fun(slotProps: Map<String, Any?>): UTSArray<Any> {
                    // The list page supplies each entry as slotProps["item"], which is passed on
                    // unchanged as the list item's value.
                    val item = slotProps["item"]
                    return _uA(
                      _cV(unref(GenComponentsMyListItemMyListItemClass), _uM("value" to item), null, 8, _uA(
                        "value"
                      ))
                    )
                  }
                  ), "_" to 2), 1032, _uA(
                    "loading",
                    "noMore",
                    "dataList"
                  ))
                ))
              }
            ), 128)
          ), 40, _uA(
            "current"
          ))
        ))
      }
    }
    
    /**
     * The page's own rules are merged with the app-wide styles. The merge is built lazily and then
     * reused.
     */
    val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
      _nCS(_uA(
        styles0
      ), _uA(
        GenApp.styles
      ))
    }
    
    var inheritAttrs = true
    var inject: Map<String, Map<String, Any?>> = _uM()
    var emits: Map<String, Any?> = _uM()
    var props = _nP(_uM())
    var propsNeedCastKeys: UTSArray<String> = UTSArray()
    var components: Map<String, CreateVueComponent> = _uM()
    /**
     * The getter builds a new map on each read. Keys are class names, and nested keys such as
     * ".banner-container " scope a rule to descendants of that class.
     */
    val styles0: Map<String, Map<String, Map<String, Any>>>
      get() {
        return _uM("tab-view" to _pS(_uM("backgroundColor" to "#39A4FF", "height" to "180rpx", "width" to "100%", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-evenly", "paddingTop" to "20rpx", "paddingLeft" to "10rpx", "paddingRight" to "10rpx")), "banner-item" to _uM(".banner-container " to _uM("width" to "90%", "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "marginTop" to 0, "marginRight" to 20, "marginBottom" to 0, "marginLeft" to 20)), "banner-desc" to _uM(".banner-container " to _uM("width" to "100%", "backgroundColor" to "rgba(0,0,0,0.35)", "fontSize" to 12, "color" to "#ffffff", "paddingTop" to "10rpx", "paddingRight" to "20rpx", "paddingBottom" to "10rpx", "paddingLeft" to "20rpx", "position" to "absolute", "bottom" to 0, "left" to 0)), "swiper" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginTop" to "-20rpx", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx")), "tab-item" to _pS(_uM("height" to "80%", "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "width" to "100rpx", "marginTop" to 0, "marginRight" to "10rpx", "marginBottom" to 0, "marginLeft" to "10rpx", "paddingTop" to 10, "paddingRight" to 0, "paddingBottom" to 10, "paddingLeft" to 0, "display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center", "position" to "relative")), "bg-img" to _uM(".tab-item " to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%")), "tab-item-text" to _uM("" to _uM("fontSize" to 14, "color" to "#ffffff"), ".active" to _uM("fontWeight" to "bold", "color" to "#2193f4")), "scroll-content" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginTop" to 10, "flexDirection" to "row", "paddingTop" to 10, "paddingRight" to 0, "paddingBottom" to 10, "paddingLeft" to 0)), "item-container" to _pS(_uM("width" to 200, "height" to "160rpx", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "item-content" to _uM(".item-container " to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to "100%", "paddingTop" to 5, "paddingRight" to 20, "paddingBottom" to 5, "paddingLeft" to 20, "flexDirection" to "column", "justifyContent" to "space-between", "marginRight" to 10)), "item-title" to _uM(".item-container " to _uM("fontSize" to 13, "height" to 30, "fontWeight" to "bold", "color" to "#333333", "lineHeight" to "15px")), "item-date" to _uM(".item-container " to _uM("fontSize" to 12, "color" to "#666666")), "item-source" to _uM(".item-container " to _uM("marginRight" to 5)))
      }
  }
}
