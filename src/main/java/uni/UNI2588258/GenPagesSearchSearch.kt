/*
 * Implements an article search page whose setup function creates the reactive state, the handlers
 * and the render function. A search stores the keyword in a search history that is persisted to
 * the cache, then asks the pager to reload from page 1. The pager's fetch callback posts the page
 * and keyword to the search endpoint and hands the list, page and total back through the pager's
 * render callback. It then tells the long-list component to stop its refresh and load-more
 * indicators. Until a search runs, the top slot shows the history and the list's empty view is
 * turned off. Each page scroll offset is forwarded to scroller.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.createSlots
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.toRaw
import io.dcloud.uniapp.vue.toTypedArray
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Set
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesSearchSearch : io.dcloud.uniapp.framework.Page {
	/**
	 * Registers the scroll hook for this instance, so every scroll event passes its scrollTop to
	 * scroller.
	 */
	constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
		onPageScroll(fun(options: OnPageScrollOptions){
			scroller.emit(options.scrollTop)
		}, __ins)
	}
	companion object {
		/**
		 * Runs once per page instance: it builds the state and the handlers, then returns the
		 * render closure that reads them.
		 */
		var setup: (__props: GenPagesSearchSearch) -> Any? = fun(__props: GenPagesSearchSearch): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesSearchSearch
			val __renderCache = __ins.renderCache
			// Bound to the long-list component through ref_key "pageRef", and it is null until
			// that component mounts, which is why every call on it uses ?.
			val pageRef = ref<VueComponent?>(null)
			val keyword = ref("")
			// Holds each keyword once, in insertion order, and is rendered as the history chips.
			val searchHistory = ref(Set<String>())
			// The callback receives the requested params and the pager, and it must pass the
			// result to pager.render, or the pager gets no page.
			var pager = usePager(fun(params: UTSJSONObject, pager: Pager){
				var _this = pager.render
				// The keyword is read when the request is built, so every load-more request uses
				// whatever the input holds at that moment.
				myRequest.post<Result<ListData>>("/api/portal/articles/search", object : UTSJSONObject() {
					var page = params.getNumber("page")
					var keywords = keyword.value
				}
				).then(fun(response: LimeRequestResponse<Result<ListData>>){
					val data = response.data?.data
					// Falls back to 0 when the response has no data, so total is always a number.
					var count: Number = data?.count ?: 0
					val list = UTSArray<MListItem>()
					// Items are copied only when code equals 1 and a list is present. Otherwise
					// render still receives an empty list, the echoed page and count, for example
					// code 0 gives list [] and total 0.
					if (numberEquals(response.data?.code, 1) && data?.list != null) {
						val items = data!!.list!!
						// toRaw unwraps the reactive array before its items are spread into the
						// plain list.
						list.push(*toRaw(items).toTypedArray())
					}
					_this(object : UTSJSONObject() {
						var list = list
						// Returns the page number that was requested, so the pager can tell which
						// page this result fills.
						var page = params["page"]
						var total = count
					})
				}
				).catch(fun(err: Any?){
					// The pager gets no page, so its loading ends here.
					pager.loading.value = false
					showToast(ShowToastOptions(title = "搜索失败，请稍后重试", icon = "none"))
				}
				).finally(fun(){
					// The finally handler runs after both success and failure, so the refresh and
					// load-more indicators stop either way.
					pageRef.value?.`$callMethod`("stopRefresh")
					pageRef.value?.`$callMethod`("stopLoadMore")
				}
				)
			}
			)
			val refresh = pager.refresh
			val listView = pager.listView
			val loading = pager.loading
			val loadMore = pager.loadMore
			val finished = pager.finished
			// True exactly when the pager's visible list has no items.
			val isEmpty = computed(fun(): Boolean {
				return numberEquals(listView.value.length, 0)
			}
			)
			// Only onSearch sets this to true and only onClear sets it back to false, and it alone
			// decides whether the history is shown.
			val hasSearched = ref(false)
			val showHistory = computed(fun(): Boolean {
				return !hasSearched.value
			}
			)
			// 将列表项（JSON 字符串、Map 或 UTSJSONObject）转换为 MListItem
			fun gen_listItemData_fn(o: Any?): MListItem? {
				// A null slot item gives null, which makes onItemClick skip navigation.
				if (o == null) {
					return null
				}
				var listItem: MListItem? = null
				try {
					if (UTSAndroid.`typeof`(o) == "string") {
						// A string is parsed into an object, re-serialized and parsed again as
						// MListItem, and if the first parse yields null an empty object is used
						// instead.
						listItem = JSON.parse<MListItem>(((JSON.parse(o as String) ?: UTSJSONObject()) as UTSJSONObject).toJSONObject().toJSONString())
					}
					 else {
						if (UTSAndroid.`typeof`(o) == "object") {
							// Each supported shape is normalized through a JSON string before
							// being parsed as MListItem. Values that are neither strings, Maps nor
							// UTSJSONObjects leave the result null.
							if (o is Map<*, *>) {
								val o_data = UTSJSONObject(o as Map<String, Any?>)
								listItem = JSON.parse<MListItem>(o_data.toJSONObject().toJSONString())
							}
							 else {
								if (o is UTSJSONObject) {
									listItem = JSON.parse<MListItem>(((o as UTSJSONObject).toJSONObject().toJSONString()))
								}
							}
						}
					}
				}
				catch (e: Throwable) {
					// Parse failures are only logged, so the function returns null rather than
					// throwing.
					console.log("error::", e)
				}
				return listItem
			}
			val listItemData = ::gen_listItemData_fn
			val hasHistory = computed(fun(): Boolean {
				return searchHistory.value.size > 0
			}
			)
			// Navigates only when the clicked slot item converts to an MListItem.
			fun gen_onItemClick_fn(o: Any?) {
				console.log("onItemClick::", o)
				val data = listItemData(o)
				if (data == null) {
					return
				}
				navigateToDetail(data)
			}
			val onItemClick = ::gen_onItemClick_fn
			// Fills the input from the route's keyword parameter without starting a search, then
			// restores the saved history.
			onLoad(fun(options: OnLoadOptions){
				// 获取路由参数
				keyword.value = (options["keyword"] ?: "")
				// 加载搜索历史
				val history = cache.get("searchHistory") as String?
				if (history != null && history.length > 0) {
					try {
						// The cache holds the history as a JSON array string, and malformed
						// content is ignored, which leaves the history empty.
						val localHistory = JSON.parse(history) as UTSArray<String>
						searchHistory.value = Set<String>(localHistory)
					}
					catch (e: Throwable) {}
				}
			}
			)
			// 从第一页重新加载
			fun gen_onRefresh_fn() {
				// Always restarts at page 1, which replaces the results of any earlier keyword.
				refresh(object : UTSJSONObject() {
					var page: Number = 1
				})
			}
			val onRefresh = ::gen_onRefresh_fn
			fun gen_onLoadMore_fn() {
				loadMore()
			}
			val onLoadMore = ::gen_onLoadMore_fn
			fun gen_onSearch_fn() {
				// Only an empty string is rejected, so a keyword made only of spaces still runs a
				// search.
				if (keyword.value.length == 0) {
					showToast(ShowToastOptions(title = "请输入搜索关键词", icon = "none"))
					return
				}
				hasSearched.value = true
				// 添加到搜索历史
				val newHistory = searchHistory.value.slice()
				// Putting the new keyword first and rebuilding the Set moves a repeated keyword to
				// the front. For example, history {"a","b"} plus "b" gives ["b","a","b"], which
				// becomes {"b","a"}.
				newHistory.unshift(keyword.value)
				searchHistory.value = Set<String>(newHistory)
				// 保存到缓存
				cache.set("searchHistory", JSON.stringify(searchHistory.value.slice()))
				// 执行搜索
				onRefresh()
			}
			val onSearch = ::gen_onSearch_fn
			// Goes through the same path as typing a keyword, so the clicked entry also moves to
			// the front of the history.
			fun gen_onSearchHistoryClick_fn(item: String) {
				keyword.value = item
				onSearch()
			}
			val onSearchHistoryClick = ::gen_onSearchHistoryClick_fn
			fun gen_onClearHistory_fn() {
				// Clears both the in-memory Set and the cached copy, so the history stays empty
				// after a reload.
				searchHistory.value = Set<String>()
				cache.remove("searchHistory")
			}
			val onClearHistory = ::gen_onClearHistory_fn
			// Called from the input's clear event, it returns the page to the history view and
			// empties the pager's list.
			fun gen_onClear_fn() {
				hasSearched.value = false
				keyword.value = ""
				pager.clear()
			}
			val onClear = ::gen_onClear_fn
			return fun(): Any? {
				val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUnixComponentsClInputClInputClass)
				val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUnixComponentsClIconClIconClass)
				val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUnixComponentsClTextClTextClass)
				// isUseEmptyView is false while the history is shown, so an empty result list does
				// not display its placeholder over the history. The trailing array names the props
				// that change between renders.
				return _cV(unref(GenComponentsLongListPageLongListPageClass), _uM("ref_key" to "pageRef", "ref" to pageRef, "customTopBar" to "", "showBack" to true, "topBarBgColor" to "#FFF", "loadEnabled" to true, "dataList" to unref(listView), "onOnRefresh" to onRefresh, "onOnLoadMore" to onLoadMore, "loading" to unref(loading), "noMore" to unref(finished), "topBarHeight" to 120, "isUseEmptyView" to !showHistory.value, "topWithEmptyView" to true, "refresherEnabled" to false), createSlots(_uM("topBar" to withSlotCtx(fun(): UTSArray<Any> {
					return _uA(
						_cE("view", _uM("class" to "top-container"), _uA(
							_cV(_component_cl_input, _uM("pt" to object : UTSJSONObject() {
								var className = "my-input"
							}, "modelValue" to keyword.value, "onUpdate:modelValue" to fun(`$event`: String){
								// Writes every edit back to keyword, which keeps the input two-way
								// bound.
								keyword.value = `$event`
							}, "placeholder" to "请输入搜索内容", "clearable" to "", "onClear" to (onClear)), null, 8, _uA(
								"modelValue",
								"onUpdate:modelValue"
							)),
							_cE("view", _uM("class" to "my-line-v bg--bracket-start--hash-ddd-bracket-end- h--bracket-start-60rpx-bracket-end-")),
							_cE("text", _uM("class" to "text--bracket-start-14px-bracket-end- text--bracket-start--hash-333-bracket-end- px--bracket-start-20rpx-bracket-end- py--bracket-start-10rpx-bracket-end- bg--bracket-start--hash-f5f5f5-bracket-end-", "onClick" to (onSearch)), " 搜索 ")
						))
					)
				}
				), "item" to withScopedSlotCtx(fun(slotProps: Map<String, Any?>): UTSArray<Any> {
					// The raw slot item is converted again by listItemData for each field it
					// displays.
					val item = slotProps["item"]
					return _uA(
						_cE("view", _uM("class" to "bg--bracket-start--hash-fff-bracket-end- px--bracket-start-32rpx-bracket-end- py--bracket-start-24rpx-bracket-end- flex-row items-center justify-between", "style" to _nS(_uM("margin-bottom" to "1rpx")), "onClick" to fun(){
							onItemClick(item)
						}), _uA(
							_cE("view", _uM("style" to _nS(_uM("position" to "relative", "margin-right" to "20rpx"))), _uA(
								_cE("image", _uM("class" to "w--bracket-start-230rpx-bracket-end- h--bracket-start-140rpx-bracket-end- rounded--bracket-start-10rpx-bracket-end-", "src" to (listItemData(item)?.thumbnail), "mode" to "aspectFill"), null, 8, _uA(
									"src"
								)),
								if (numberEquals(listItemData(item)?.post_type, unref(POST_TYPE)["video"])) {
									// The play icon is shown only when the item's post_type equals
									// POST_TYPE["video"], and it is centred over the thumbnail by
									// the video-play-icon style.
									_cE("image", _uM("key" to 0, "class" to "video-play-icon", "src" to "/static/play-circle-fill.png"))
								}
								 else {
									// A comment placeholder that keeps the v-if slot stable when
									// there is no icon.
									_cC("v-if", true)
								}
							), 4),
							_cE("view", _uM("class" to "h-full flex-1 justify-between"), _uA(
								_cV(_component_cl_text, _uM("pt" to object : UTSJSONObject() {
									var className = "text--bracket-start-32rpx-bracket-end- text--bracket-start--hash-333333-bracket-end- text-fold"
								}, "lines" to 2, "ellipsis" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
									return _uA(
										_tD(listItemData(item)?.post_title)
									)
								}
								), "_" to 2), 1024),
								_cE("text", _uM("class" to "text--bracket-start-24rpx-bracket-end- text--bracket-start--hash-999999-bracket-end-"), _tD(listItemData(item)?.post_source), 1)
							))
						), 12, _uA(
							"onClick"
						))
					)
				}
				), "_" to 2), _uA(
					if (isTrue(showHistory.value)) {
						_uM("name" to "top", "fn" to withSlotCtx(fun(): UTSArray<Any> {
							return _uA(
								_cE("view", null, _uA(
									_cE("view", _uM("class" to "flex flex-row items-center justify-between px--bracket-start-32rpx-bracket-end- py--bracket-start-20rpx-bracket-end-"), _uA(
										_cE("text", _uM("class" to "text--bracket-start-30rpx-bracket-end- text--bracket-start--hash-333-bracket-end-"), "搜索历史"),
										_cV(_component_cl_icon, _uM("name" to "delete-bin-line", "onClick" to (onClearHistory)))
									)),
									if (isTrue(hasHistory.value)) {
										// Shows the history chips when at least one entry exists,
										// and otherwise shows the empty-history notice.
										_cE("view", _uM("key" to 0, "class" to "history-view"), _uA(
											_cE(Fragment, null, RenderHelpers.renderList(searchHistory.value, fun(historyItem: String, index: Number, __index: Number, _cached: Any?): Any {
												// Each history string serves as its own key, and the
												// Set keeps these keys unique.
												return _cE("text", _uM("class" to "history-item", "hover-class" to "btn--hover", "key" to historyItem, "onClick" to fun(){
													onSearchHistoryClick(historyItem)
												}), _tD(historyItem), 9, _uA(
													"onClick"
												))
											}), 128)
										))
									}
									 else {
										_cE("view", _uM("key" to 1, "class" to "justify-center items-center w-full h--bracket-start-100rpx-bracket-end-"), _uA(
											_cE("text", _uM("class" to "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-999-bracket-end-"), " 暂无搜索历史 ")
										))
									}
								))
							)
						}), "key" to "0")
					}
					 else {
						null
					}
				)), 1032, _uA(
					"dataList",
					"loading",
					"noMore",
					"isUseEmptyView"
				))
			}
		}
		;
		/**
		 * Built on first access by merging this page's rules with the app-wide styles.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA(styles0), _uA(GenApp.styles))
		}
		/**
		 * The getter builds a new map on every read, and styles reads it once.
		 */
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				return _uM("top-container" to _pS(_uM("width" to "85%", "marginLeft" to "10%", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-evenly", "backgroundColor" to "#f5f5f5", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "paddingTop" to "10rpx", "paddingRight" to "20rpx", "paddingBottom" to "10rpx", "paddingLeft" to "20rpx")), "home-text" to _uM(".top-container " to _uM("fontSize" to 16, "color" to "#ffffff")), "my-input" to _uM(".top-container " to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "borderTopWidth" to 0, "borderRightWidth" to 0, "borderBottomWidth" to 0, "borderLeftWidth" to 0, "backgroundColor" to "rgba(0,0,0,0)")), "history-view" to _pS(_uM("backgroundColor" to "#f5f5f5", "paddingTop" to "10rpx", "paddingRight" to "20rpx", "paddingBottom" to "10rpx", "paddingLeft" to "20rpx", "flexDirection" to "row", "flexWrap" to "wrap")), "history-item" to _pS(_uM("minWidth" to "100rpx", "marginRight" to "20rpx", "marginBottom" to "20rpx", "paddingTop" to "10rpx", "paddingRight" to "20rpx", "paddingBottom" to "10rpx", "paddingLeft" to "20rpx", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "backgroundColor" to "#e5e5e5", "color" to "#333333", "fontSize" to "26rpx", "textAlign" to "center")), "video-play-icon" to _pS(_uM("position" to "absolute", "width" to "60rpx", "height" to "60rpx", "top" to "50%", "left" to "50%", "transform" to "translate(-50%, -50%)", "zIndex" to 99, "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0)))
			}
		
		/**
		 * The component options are left empty because this page declares no props, emits,
		 * injections or local components.
		 */
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = UTSArray()
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
