package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniRefresherEvent
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.runtime.UniScrollToLowerEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class GenComponentsLongListPageLongListPage : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        val __ctx = this
        val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUnixComponentsClTopbarClTopbarClass)
        val _component_uni_loading = resolveEasyComponent("uni-loading", GenUniModulesUniLoadingComponentsUniLoadingUniLoadingClass)
        val _component_my_loading = resolveEasyComponent("my-loading", GenComponentsMyLoadingMyLoadingClass)
        return _cE(Fragment, null, UTSArray(
            if (isTrue(__ctx.customTopBar)) {
                _cV(_component_cl_topbar, _uM("key" to 0, "color" to __ctx.topBarColor, "background-color" to __ctx.topBarBgColor, "showBack" to __ctx.showBack, "back-icon" to __ctx.backIcon, "safeAreaTop" to __ctx.safeAreaTop, "fixed" to __ctx.topBarFixed, "title" to __ctx.title, "height" to __ctx.topBarHeight), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return UTSArray(
                        renderSlot(__ctx.`$slots`, "topBar")
                    )
                }), "_" to 3), 8, UTSArray<String>(
                    "color",
                    "background-color",
                    "showBack",
                    "back-icon",
                    "safeAreaTop",
                    "fixed",
                    "title",
                    "height"
                ))
            } else {
                _cC("v-if", true)
            },
            _cE("list-view", _uM("class" to "flex-1", "direction" to "vertical", "bounces" to "false", "refresher-default-style" to "none", "associative-container" to "nested-scroll-view", "refresher-enabled" to __ctx.refresherEnabled, "refresher-triggered" to __ctx.refreshTriggered, "lower-threshold" to 100, "refresher-threshold" to __ctx.refresherThreshold, "onRefresherpulling" to __ctx.refresherpulling, "onRefresherrefresh" to __ctx.refresherrefresh, "onRefresherrestore" to __ctx.refresherrestore, "onScrolltolower" to __ctx.scrollEnd, "onScroll" to __ctx.onScroll), UTSArray(
                if (isTrue(__ctx.topVisible)) {
                    _cE("list-item", _uM("key" to 0, "type" to "1"), UTSArray(
                        renderSlot(__ctx.`$slots`, "top")
                    ))
                } else {
                    _cC("v-if", true)
                },
                _cE(Fragment, null, RenderHelpers.renderList(__ctx.dataList, fun(item, index, _, _): VNode {
                    return _cE("list-item", _uM("key" to item, "type" to (item["post_type"] ?: "999")), UTSArray(
                        renderSlot(__ctx.`$slots`, "item", _uM("item" to item, "index" to index))
                    ), 8, UTSArray<String>(
                        "type"
                    ))
                }), 128 /* KEYED_FRAGMENT */),
                if (isTrue(__ctx.isUseEmptyView && __ctx.noData)) {
                    _cE("list-item", _uM("key" to 1, "class" to "flex-1", "type" to "404"), UTSArray(
                        _cE("view", _uM("style" to _nS(_uM("flex" to "1")), "class" to "empty-view flex flex-col items-center justify-center"), UTSArray(
                            if (isTrue(!__ctx.loading && __ctx.noData)) {
                                renderSlot(__ctx.`$slots`, "empty", _uM("key" to 0), fun(): UTSArray<Any> {
                                    return UTSArray(
                                        _cE("view", _uM("class" to "flex flex-col items-center justify-center"), UTSArray(
                                            _cE("text", _uM("class" to "text--bracket-start-16px-bracket-end- text--bracket-start--hash-666666-bracket-end-"), "暂无数据"),
                                            if (isTrue(!__ctx.refresherEnabled)) {
                                                _cE("button", _uM("key" to 0, "class" to "refresh-button main-bg-color text-white rounded--bracket-start-999px-bracket-end-", "type" to "primary", "onClick" to __ctx.onRefreshBtnClick, "disabled" to __ctx.buttonLoading), _tD(__ctx.refreshBtnText), 9, UTSArray<String>(
                                                    "onClick",
                                                    "disabled"
                                                ))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ))
                                    )
                                })
                            } else {
                                _cE("view", _uM("key" to 1), UTSArray(
                                    _cV(_component_uni_loading, _uM("loading" to __ctx.loading, "text" to "加载中..."), null, 8, UTSArray<String>(
                                        "loading"
                                    ))
                                ))
                            }
                        ), 4)
                    ))
                } else {
                    _cC("v-if", true)
                },
                if (isTrue(!__ctx.noData)) {
                    _cE("list-item", _uM("key" to 2, "type" to "4"), UTSArray(
                        _cE("view", _uM("class" to "flex flex-row items-center justify-center h--bracket-start-100rpx-bracket-end-"), UTSArray(
                            _cV(_component_my_loading, _uM("loading" to __ctx.loading, "isShowText" to false), null, 8, UTSArray<String>(
                                "loading"
                            )),
                            _cE("text", _uM("class" to _nC(UTSArray("text--bracket-start-28rpx-bracket-end-", _uM("text--bracket-start--hash-666666-bracket-end-" to __ctx.noData)))), _tD(__ctx.noMoreTxt), 3)
                        ))
                    ))
                } else {
                    _cC("v-if", true)
                },
                _cE("list-item", _uM("slot" to "refresher", "class" to "flex flex-row items-center justify-center h--bracket-start-100rpx-bracket-end-", "type" to "0", "style" to _nS(_uM("width" to "100%"))), UTSArray(
                    _cV(_component_my_loading, _uM("status" to __ctx.refresherStatus), null, 8, UTSArray<String>(
                        "status"
                    ))
                ), 4)
            ), 40, UTSArray<String>(
                "refresher-enabled",
                "refresher-triggered",
                "refresher-threshold",
                "onRefresherpulling",
                "onRefresherrefresh",
                "onRefresherrestore",
                "onScrolltolower",
                "onScroll"
            ))
        ), 64 /* STABLE_FRAGMENT */)
    }

    open var topBarHeight: Any? by `$props`
    open var topWithEmptyView: Boolean by `$props`
    open var refresherEnabled: Boolean by `$props`
    open var loadEnabled: Boolean by `$props`
    open var nestedScroll: Boolean by `$props`
    open var title: String by `$props`
    open var topBarColor: String by `$props`
    open var bgColor: String by `$props`
    open var topBarBgColor: String by `$props`
    open var backPath: String by `$props`
    open var backIcon: String by `$props`
    open var customTopBar: Boolean by `$props`
    open var topBarFixed: Boolean by `$props`
    open var showBack: Boolean by `$props`
    open var safeAreaTop: Boolean by `$props`
    open var rightBtnText: String? by `$props`
    open var topHeight: Number by `$props`
    open var dataList: UTSArray<UTSJSONObject> by `$props`
    open var refresherPullingText: String by `$props`
    open var refresherRefreshingText: String by `$props`
    open var refresherDefaultText: String by `$props`
    open var refresherRestoreText: String by `$props`
    open var refresherThreshold: Number by `$props`
    open var loading: Boolean by `$props`
    open var noMore: Boolean by `$props`
    open var noMoreText: String by `$props`
    open var scrollTop: Number by `$props`
    open var loadingText: String by `$props`
    open var isUseEmptyView: Boolean by `$props`
    open var paddingTop: Number by `$data`
    open var statusBarHeight: Number by `$data`
    open var refresherStatus: String by `$data`
    open var loadingStatus: String by `$data`
    open var refreshTriggered: Boolean by `$data`
    open var id: Number by `$data`
    open var buttonLoading: Boolean by `$data`
    open var topVisible: Boolean by `$data`
    open var refresherText: String by `$data`
    open var refreshBtnText: String by `$data`
    open var noData: Boolean by `$data`
    open var noMoreTxt: String by `$data`
    open var stopRefresh = ::gen_stopRefresh_fn
    open fun gen_stopRefresh_fn() {
        this.buttonLoading = false
        this.refresherStatus = "finish"
        setTimeout(fun(){
            this.refreshTriggered = false
            this.refresherStatus = "default"
        }
        , 500)
    }
    open var stopLoadMore = ::gen_stopLoadMore_fn
    open fun gen_stopLoadMore_fn() {
        this.loadingStatus = "finish"
    }
    open var onRefresh = ::gen_onRefresh_fn
    open fun gen_onRefresh_fn() {
        this.`$emit`("onRefresh", object : UTSJSONObject() {
            var page: Number = 1
        })
    }
    open var onLoadMore = ::gen_onLoadMore_fn
    open fun gen_onLoadMore_fn() {
        this.`$emit`("onLoadMore", UTSJSONObject())
    }
    open var refresherpulling = ::gen_refresherpulling_fn
    open fun gen_refresherpulling_fn(e: UniRefresherEvent) {
        this.refresherStatus = "pulling"
        if (e.detail.dy > this.refresherThreshold) {
            this.refresherStatus = "pulling"
        } else {
            this.refresherStatus = "default"
        }
    }
    open var refresherrefresh = ::gen_refresherrefresh_fn
    open fun gen_refresherrefresh_fn(e: UniRefresherEvent) {
        this.refreshTriggered = true
        this.refresherStatus = "refreshing"
        setTimeout(fun(){
            this.onRefresh()
        }
        , 500)
    }
    open var refresherrestore = ::gen_refresherrestore_fn
    open fun gen_refresherrestore_fn(e: UniRefresherEvent) {
        this.refresherStatus = "default"
    }
    open var onScroll = ::gen_onScroll_fn
    open fun gen_onScroll_fn(e: UniScrollEvent) {
        this.`$emit`("onScroll", e)
    }
    open var scrollEnd = ::gen_scrollEnd_fn
    open fun gen_scrollEnd_fn(e: UniScrollToLowerEvent) {
        if (!this.loadEnabled) {
            return
        }
        if (this.noMore) {
            this.loadingStatus = "noMore"
            return
        }
        this.loadingStatus = "loading"
        this.onLoadMore()
    }
    open var onRefreshBtnClick = ::gen_onRefreshBtnClick_fn
    open fun gen_onRefreshBtnClick_fn() {
        this.buttonLoading = true
        this.onRefresh()
    }
    companion object {
        var name = "LongListPage"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("top-view" to _pS(_uM("position" to "fixed", "backgroundImage" to "none", "backgroundColor" to "#ffffff")), "refresher-box" to _pS(_uM("display" to "flex", "flexDirection" to "row")), "tip-text" to _pS(_uM("fontSize" to 14, "marginTop" to 0, "marginRight" to 10, "marginBottom" to 0, "marginLeft" to 10)), "refresh-button" to _pS(_uM("marginTop" to 20, "fontSize" to 14, "width" to 120)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits = _uM("onRefresh" to null, "onLoadMore" to null, "onScroll" to null)
        var props = _nP(_uM("topBarHeight" to _uM("default" to "44px"), "topWithEmptyView" to _uM("type" to "Boolean", "default" to true), "refresherEnabled" to _uM("type" to "Boolean", "default" to true), "loadEnabled" to _uM("type" to "Boolean", "default" to true), "nestedScroll" to _uM("type" to "Boolean", "default" to true), "title" to _uM("type" to "String", "default" to ""), "topBarColor" to _uM("type" to "String", "default" to "#333"), "bgColor" to _uM("type" to "String", "default" to "#FFFFFF00"), "topBarBgColor" to _uM("type" to "String", "default" to "#fff"), "backPath" to _uM("type" to "String", "default" to ""), "backIcon" to _uM("type" to "String", "default" to "back"), "customTopBar" to _uM("type" to "Boolean", "default" to false), "topBarFixed" to _uM("type" to "Boolean", "default" to true), "showBack" to _uM("type" to "Boolean", "default" to true), "safeAreaTop" to _uM("type" to "Boolean", "default" to true), "rightBtnText" to _uM("type" to "String", "default" to null), "topHeight" to _uM("type" to "Number", "default" to 400), "dataList" to _uM("type" to "Array", "default" to fun(): UTSArray<UTSJSONObject> {
            return UTSArray()
        }), "refresherPullingText" to _uM("type" to "String", "default" to "释放立即刷新"), "refresherRefreshingText" to _uM("type" to "String", "default" to "正在刷新"), "refresherDefaultText" to _uM("type" to "String", "default" to "下拉刷新"), "refresherRestoreText" to _uM("type" to "String", "default" to "刷新成功"), "refresherThreshold" to _uM("type" to "Number", "default" to 80), "loading" to _uM("type" to "Boolean", "default" to false), "noMore" to _uM("type" to "Boolean", "default" to false), "noMoreText" to _uM("type" to "String", "default" to "没有更多了"), "scrollTop" to _uM("type" to "Number", "default" to 0), "loadingText" to _uM("type" to "String", "default" to "加载中"), "isUseEmptyView" to _uM("type" to "Boolean", "default" to true)))
        var propsNeedCastKeys = UTSArray<String>("topBarHeight", "topWithEmptyView", "refresherEnabled", "loadEnabled", "nestedScroll", "title", "topBarColor", "bgColor", "topBarBgColor", "backPath", "backIcon", "customTopBar", "topBarFixed", "showBack", "safeAreaTop", "rightBtnText", "topHeight", "dataList", "refresherPullingText", "refresherRefreshingText", "refresherDefaultText", "refresherRestoreText", "refresherThreshold", "loading", "noMore", "noMoreText", "scrollTop", "loadingText", "isUseEmptyView")
        var components: Map<String, CreateVueComponent> = _uM()
    }
    override fun `data`(): Map<String, Any?> {
        val __ctx = this
        return _uM("paddingTop" to 0, "statusBarHeight" to 0, "refresherStatus" to "default", "loadingStatus" to "default", "refreshTriggered" to false, "id" to 0, "buttonLoading" to false, "topVisible" to computed(fun(): Boolean {
            if (!__ctx.noData) {
                return __ctx.topWithEmptyView
            }
            return true
        }), "refresherText" to computed(fun(): String {
            when (__ctx.refresherStatus) {
                "refreshing" -> 
                    return __ctx.refresherRefreshingText
                "finish" -> 
                    return __ctx.refresherRestoreText
                "pulling" -> 
                    return __ctx.refresherPullingText
            }
            return __ctx.refresherDefaultText
        }), "refreshBtnText" to computed(fun(): String {
            if (__ctx.buttonLoading) {
                return "正在刷新"
            }
            return "点击刷新"
        }), "noData" to computed(fun(): Boolean {
            return __ctx.dataList.length <= 0
        }), "noMoreTxt" to computed(fun(): String {
            if (__ctx.noMore) {
                return __ctx.noMoreText
            }
            if (__ctx.loadingStatus == "loading") {
                return __ctx.loadingText
            }
            return "加载更多"
        }))
    }
}
