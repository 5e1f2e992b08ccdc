/*
 * Keeps two local flags that mirror the parent's work: refreshTriggered drives the list's
 * pull-to-refresh spinner, and loadingMore blocks repeated load requests. Pulling sets
 * refreshTriggered and emits onRefresh with page 1. The spinner stays up until the parent calls
 * stopRefresh. Reaching the end sets loadingMore and emits onLoadMore only when loading is
 * allowed. The parent must call stopLoadMore afterwards, or no further onLoadMore is emitted.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * common-page: an optional top bar (slot topBar) over a list that can be pulled to refresh (onRefresh) and scrolled to
 * its end to load more (onLoadMore): slot top, slot content, one slot item per entry of dataList, then the empty view
 * (slot empty, or a loading mark while loading) when there is no data, else the load-more line.
 * The parent ends a refresh or a load with stopRefresh / stopLoadMore.
 */
open class GenComponentsCommonPageCommonPage : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var customTopBar: Boolean by `$props`
    open var showBack: Boolean by `$props`
    open var title: String by `$props`
    open var topBarBgColor: String by `$props`
    open var refresherEnabled: Boolean by `$props`
    open var loadEnabled: Boolean by `$props`
    /**
     * Null (the default) means emptiness is worked out from dataList instead.
     */
    open var noData: Boolean? by `$props`
    open var dataList: UTSArray<Any?> by `$props`
    open var loading: Boolean by `$props`
    open var noMore: Boolean by `$props`
    /**
     * Bound to the list's refresher-triggered, so the refresh indicator shows for as long as this
     * stays true.
     */
    open var refreshTriggered: Boolean by `$data`
    open var loadingMore: Boolean by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("refreshTriggered" to false, "loadingMore" to false)
    }
    /** No data: as the noData prop says, or, without it, when dataList is empty. */
    open val isEmpty: Boolean
        get() = this.noData ?: (this.dataList.length == 0)
    /**
     * Kept as a property holding the function, so a parent holding this component can call it.
     */
    open var stopRefresh = ::gen_stopRefresh_fn
    open fun gen_stopRefresh_fn() {
        this.refreshTriggered = false
    }
    open var stopLoadMore = ::gen_stopLoadMore_fn
    open fun gen_stopLoadMore_fn() {
        this.loadingMore = false
    }
    open fun onRefresherrefresh() {
        this.refreshTriggered = true
        // Every pull asks for page 1; the parent is expected to reload from the start.
        this.`$emit`("onRefresh", _uO("page" to 1))
    }
    open fun onScrolltolower() {
        // Any one condition stops the request: loading is disabled, there is no more data, a load
        // is already running, or the list is empty. For example, a second scroll to the end before
        // stopLoadMore emits nothing.
        if (!this.loadEnabled || this.noMore || this.loadingMore || this.isEmpty) return
        this.loadingMore = true
        this.`$emit`("onLoadMore", UTSJSONObject())
    }
    override fun `$render`(): Any? {
        val slots = this.`$slots`
        return _cE(Fragment, null, _uA(
            if (this.customTopBar) {
                _cV(GenUniModulesCoolUnixComponentsClTopbarClTopbarClass, _uM("showBack" to this.showBack, "background-color" to this.topBarBgColor, "title" to this.title), _uM("default" to withSlotCtx(fun(): Any? {
                    return _uA(renderSlot(slots, "topBar"))
                })))
            } else {
                _cC("v-if", true)
            },
            _cE("list-view", _uM("class" to "flex-1", "refresher-enabled" to this.refresherEnabled, "refresher-triggered" to this.refreshTriggered, "onRefresherrefresh" to fun() { this.onRefresherrefresh() }, "onScrolltolower" to fun() { this.onScrolltolower() }, "onScroll" to fun(e: Any?) { this.`$emit`("onScroll", e) }), _uA(
                _cE("list-item", _uM("key" to "top"), _uA(renderSlot(slots, "top"))),
                renderSlot(slots, "content"),
                _cE(Fragment, null, RenderHelpers.renderList(this.dataList, fun(item, index, _, _): Any? {
                    // Each entry is keyed by its index and passes item and index to the item slot.
                    return _cE("list-item", _uM("key" to index), _uA(renderSlot(slots, "item", _uM("item" to item, "index" to index))))
                })),
                if (this.isEmpty) {
                    _cE("list-item", _uM("key" to "empty"), _uA(
                        if (this.loading) {
                            _cV(GenUniModulesUniLoadingComponentsUniLoadingUniLoadingClass, _uM("loading" to true, "text" to "加载中..."))
                        } else {
                            renderSlot(slots, "empty", null, fun(): Any? {
                                return _cE("text", _uM("class" to "text--bracket-start-16px-bracket-end- text--bracket-start--hash-666666-bracket-end-"), "暂无数据")
                            })
                        }
                    ))
                } else if (this.loadEnabled) {
                    // noMore wins over loadingMore. With both true, the line reads 没有更多了, not 加载中.
                    _cE("list-item", _uM("key" to "more"), _uA(_cE("text", _uM("class" to "text--bracket-start-28rpx-bracket-end-"), if (this.noMore) "没有更多了" else if (this.loadingMore) "加载中" else "加载更多")))
                } else {
                    _cC("v-if", true)
                }
            ))
        ))
    }
    companion object {
        var name = "CommonPage"
        var emits = _uM("onRefresh" to null, "onLoadMore" to null, "onScroll" to null)
        /**
         * dataList's default is a factory, so each instance starts with its own empty array.
         * noData has no type, so null is allowed.
         */
        var props = _nP(_uM("customTopBar" to _uM("type" to "Boolean", "default" to false), "showBack" to _uM("type" to "Boolean", "default" to true), "title" to _uM("type" to "String", "default" to ""), "topBarBgColor" to _uM("type" to "String", "default" to "#fff"), "refresherEnabled" to _uM("type" to "Boolean", "default" to true), "loadEnabled" to _uM("type" to "Boolean", "default" to true), "noData" to _uM("default" to null), "dataList" to _uM("type" to "Array", "default" to fun(): UTSArray<Any?> {
            return UTSArray()
        }), "loading" to _uM("type" to "Boolean", "default" to false), "noMore" to _uM("type" to "Boolean", "default" to false)))
    }
}

val GenComponentsCommonPageCommonPageClass = CreateVueComponent(GenComponentsCommonPageCommonPage::class)
