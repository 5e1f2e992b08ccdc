/*
 * Renders a home tab page: setup builds reactive state, wires page lifecycle and event-bus hooks,
 * and returns a render function that fills a common page component's topBar, top and content
 * slots. Index data is fetched through a pager loader once the global privacy flag is true or a
 * "privacyAuthorized" event arrives. Raw banner, icon and grouped list JSON is re-parsed into
 * IndexItemData arrays, and only the grouped list goes through the pager's render. Every tappable
 * banner, icon and list image funnels into one click handler that builds navigation parameters.
 * Page scroll positions are forwarded to scroller from the constructor.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.setNavigationBarColor as uni_setNavigationBarColor
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarColorOptions
import io.dcloud.uniapp.runtime.UniImageLoadEvent
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.runtime.UniSwiperAnimationFinishEvent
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
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onCreated
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page class whose options live in the companion object; the instance itself only adds scroll
 * forwarding.
 */
@Suppress("USELESS_CAST", "UNUSED_DESTRUCTURED_PARAMETER_ENTRY", "FINAL_UPPER_BOUND", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING", "UNNECESSARY_NOT_NULL_ASSERTION")
open class GenPagesTabBarIndex : Page {
    /**
     * Registers the scroll hook against __ins so it belongs to this page instance, and passes each
     * scrollTop value to scroller.emit.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }
        , __ins)
    }
    companion object {
        /**
         * Built once on first access from styles0 followed by GenApp.styles, so page rules and
         * app-wide rules are supplied together.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        /**
         * A getter, so a fresh map is built on every read. Keys are class names; entries such as
         * "banner-item" hold a selector-prefix key like ".index-wrapper .banner-container " that
         * limits the rule to elements under those ancestor classes.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("index-container" to _pS(_uM("width" to "100%", "position" to "relative", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "top-bar-view" to _pS(_uM("width" to "100%", "display" to "flex", "flexDirection" to "column")), "top-container" to _pS(_uM("width" to "100%", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-evenly")), "home-text" to _uM(".top-container " to _uM("fontSize" to 16, "color" to "#ffffff")), "my-input" to _uM(".top-container " to _uM("width" to "80%")), "item-image" to _pS(_uM("width" to 600, "backgroundColor" to "#cccccc")), "topView" to _pS(_uM("width" to "100%", "height" to "240rpx", "backgroundColor" to "#39A4FF", "position" to "absolute", "top" to 0, "left" to 0)), "banner-container" to _uM(".index-wrapper " to _uM("marginTop" to 10)), "banner-item" to _uM(".index-wrapper .banner-container " to _uM("borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "marginTop" to 0, "marginRight" to 20, "marginBottom" to 0, "marginLeft" to 20)), "banner-desc" to _uM(".index-wrapper .banner-container " to _uM("width" to "100%", "backgroundColor" to "rgba(0,0,0,0.35)", "fontSize" to 12, "color" to "#ffffff", "paddingTop" to "10rpx", "paddingRight" to "20rpx", "paddingBottom" to "10rpx", "paddingLeft" to "20rpx", "position" to "absolute", "bottom" to 0, "left" to 0)), "scroll-content" to _uM(".index-wrapper " to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginTop" to 10, "flexDirection" to "row", "paddingTop" to 10, "paddingRight" to 0, "paddingBottom" to 10, "paddingLeft" to 0)), "scroll-item" to _uM(".index-wrapper " to _uM("width" to "25%", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "scroll-item-img" to _uM(".index-wrapper " to _uM("width" to "100%", "borderTopLeftRadius" to 0, "borderTopRightRadius" to 0, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0)))
            }
        /**
         * Component options: attributes are inherited, and inject, emits, props and local
         * components are all empty.
         */
        @Suppress("UNCHECKED_CAST")
        var inheritAttrs = true
        @Suppress("UNCHECKED_CAST")
        var inject: Map<String, Map<String, Any?>> = _uM()
        @Suppress("UNCHECKED_CAST")
        var emits: Map<String, Any?> = _uM()
        @Suppress("UNCHECKED_CAST")
        var props = _nP(_uM())
        @Suppress("UNCHECKED_CAST")
        var propsNeedCastKeys = _uA<String>()
        @Suppress("UNCHECKED_CAST")
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Runs once per page instance: creates refs, computed values and hooks in order, then
         * returns the render closure that reads them.
         */
        var setup = fun(__props: GenPagesTabBarIndex): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesTabBarIndex
            val _cache = __ins.renderCache
            // The page content renders only while this is false; it is flipped from the
            // "skipLoading" event payload.
            val skipLoading = ref(false)
            val title = ref("首页")
            val instance = getCurrentInstance()!!.proxy!!
            // Bound to the common page through ref_key, so the request's finally step can call
            // stopRefresh and stopLoadMore on it.
            val pageRef = ref(null as VueComponent?)
            val keyword = ref("")
            // Index of the visible banner, updated when a swiper animation finishes and passed to
            // the indicator.
            val current = ref<Number>(0)
            // Starts with three empty arrays so reads of banner_data, icon_data and list_data work
            // before any response arrives.
            val indexData = ref(IndexData(_uA(), _uA(), _uA()))
            val defaultHeight = ref<Number>(140)
            val listHeights = ref(_uA<Number>())
            val bannerList = ref(_uA<IndexItemData>())
            val iconList = ref(_uA<IndexItemData>())
            // Converts a raw slot item to IndexItemData by serialising the UTSJSONObject to a JSON
            // string and parsing it back; null yields null. Any non-null value must be a
            // UTSJSONObject because of the cast.
            val getTabItem = fun(given: Any?): IndexItemData? {
                if (given == null) {
                    return null
                }
                return JSON.parse<IndexItemData>((given as UTSJSONObject).toJSONObject().toJSONString())
            }
            // Accepts three shapes: a string is returned as the URL itself, an IndexItemData
            // yields its picture, and anything else is read as a UTSJSONObject's "picture" key.
            // Null or a missing picture gives "", e.g. an object without "picture" gives an empty
            // src.
            val getPicture = fun(given: Any?): String {
                if (given == null) {
                    return ""
                }
                if (UTSAndroid.`typeof`(given) == "string") {
                    return given as String
                }
                if (given is IndexItemData) {
                    return given.picture ?: ""
                }
                return (given as UTSJSONObject).getString("picture") ?: ""
            }
            // The banner indicator is only shown when there is more than one banner
            val isGroup = computed(fun(): Boolean {
                return bannerList.value.length > 1
            }
            )
            // Loader passed to usePager: it receives the request params and the pager, and hands
            // results back through pgn.render. Only code 1 with non-null data updates state; any
            // other response renders nothing, though the finally step still runs.
            val pager = usePager(fun(params: UTSJSONObject, pgn: Pager) {
                val render = pgn.render
                myRequest.get<Result<IndexData>>("/api/portal/index/index").then(fun(res: LimeRequestResponse<Result<IndexData>>) {
                    val data = res.data?.data
                    if (numberEquals(res.data?.code, 1) && data != null) {
                        indexData.value = data
                        // Each raw banner is round-tripped through JSON into IndexItemData; items
                        // that parse to null are dropped before the cast to a non-null array.
                        bannerList.value = indexData.value.banner_data.map(fun(item): IndexItemData? {
                            return JSON.parse<IndexItemData>((item as UTSJSONObject).toJSONObject().toJSONString())
                        }
                        ).filter(fun(item): Boolean {
                            return item != null
                        }
                        ) as UTSArray<IndexItemData>
                        // Same conversion as the banners, applied to the icon strip entries.
                        iconList.value = indexData.value.icon_data.map(fun(item): IndexItemData? {
                            return JSON.parse<IndexItemData>((item as UTSJSONObject).toJSONObject().toJSONString())
                        }
                        ).filter(fun(item): Boolean {
                            return item != null
                        }
                        ) as UTSArray<IndexItemData>
                        // list_data is an array of groups, so conversion is nested: for example
                        // [[a,b],[c]] becomes two typed groups of two and one item.
                        val listData = indexData.value.list_data.map(fun(group): UTSArray<IndexItemData> {
                            return group.map(fun(item): IndexItemData? {
                                return JSON.parse<IndexItemData>((item as UTSJSONObject).toJSONObject().toJSONString())
                            }
                            ).filter(fun(item): Boolean {
                                return item != null
                            }
                            ) as UTSArray<IndexItemData>
                        }
                        )
                        // Produces one height per group, all equal to defaultHeight; three groups
                        // give [140, 140, 140].
                        listHeights.value = listData.map(fun(group): Number {
                            return defaultHeight.value
                        }
                        )
                        // Renders the grouped list with pagination that echoes page and size from
                        // the incoming params and sets total to 1.
                        render(_uO("list" to listData, "pagination" to object : UTSJSONObject() {
                            var page = params["page"]
                            var size = params["size"]
                            var total: Number = 1
                        }))
                    }
                }
                ).`catch`(fun(err: Any?){
                    // The pager gets no page, so its loading ends here.
                    pgn.loading.value = false
                    // Shown after the loading flag is reset, so the user sees a failure notice on
                    // any rejected request.
                    uni_showToast(ShowToastOptions(title = "加载失败，请稍后重试", icon = "none"))
                }).`finally`(fun(){
                    pageRef.value?.`$callMethod`("stopRefresh")
                    pageRef.value?.`$callMethod`("stopLoadMore")
                }
                )
            }
            )
            // Pulls the pager members used by the handlers and the render function: list and
            // loading feed the common page, finished feeds noMore.
            val refresh = pager.refresh
            val list = pager.list
            val listView = pager.listView
            val loading = pager.loading
            val loadMore = pager.loadMore
            val finished = pager.finished
            // True only for a non-null, non-empty name; a name of "" gives false, so no caption is
            // drawn.
            val hasName = fun(given: IndexItemData?): Boolean {
                return given?.name != null && given?.name!!.length > 0
            }
            // Keeps the handle returned by uni__on so unmount removes exactly this callback.
            var privacyListener: Any? = null
            // Reads the app's globalData flag, deciding whether loading may start as soon as the
            // page mounts.
            val agreePrivacy = computed(fun(): Boolean {
                return getApp().globalData.isAgreePrivacy
            }
            )
            // The payload is inverted: emitting true sets skipLoading to false and shows the page,
            // and emitting false hides it.
            onCreated(fun(){
                uni__on("skipLoading", fun(load: Boolean){
                    skipLoading.value = !load
                }
                )
            }
            )
            onLoad(fun(options: OnLoadOptions){})
            // Runs on every show; the eight-digit background value ends in a 00 alpha, giving a
            // transparent bar with white text.
            onShow(fun() {
                uni_setNavigationBarColor(SetNavigationBarColorOptions(frontColor = "#ffffff", backgroundColor = "#ffffff00"))
            }
            )
            // The listener is registered before the flag is checked, so a page mounted before
            // consent loads when the event fires. A page mounted after consent loads at once, and
            // loads again if the event still arrives.
            onMounted(fun() {
                privacyListener = uni__on("privacyAuthorized", fun(){
                    if (isDebug()) {
                        console.log("用户已授权隐私政策")
                    }
                    refresh(UTSJSONObject())
                }
                )
                if (agreePrivacy.value) {
                    refresh(UTSJSONObject())
                }
            }
            )
            // Removes the "skipLoading" subscription by event name with no handler, and the
            // privacy listener only if one was stored.
            onUnmounted(fun(){
                uni__off("skipLoading", null)
                if (privacyListener != null) {
                    uni__off("privacyAuthorized", privacyListener)
                }
            }
            )
            // Shared by banners, icons and list images; null is ignored. Field names are remapped
            // for navigation: post_id becomes id, name becomes title and url_path becomes url.
            fun gen_onBannerClick_fn(given: IndexItemData?) {
                if (given != null) {
                    navigateWithType(NavigateParams(type = given.type, thematic_id = given.thematic_id, id = given.post_id, title = given.name, url = given.url_path, mini_appId = given.mini_appid, mini_path = given.mini_path, mini_extra_data = given.mini_extra_data))
                }
            }
            val onBannerClick = ::gen_onBannerClick_fn
            fun gen_onScroll_fn(args: UniScrollEvent) {}
            val onScroll = ::gen_onScroll_fn
            // Copies the swiper's settled index into current so the indicator follows autoplay and
            // swipes.
            fun gen_onSwiperChange_fn(args: UniSwiperAnimationFinishEvent) {
                current.value = args.detail.current
            }
            val onSwiperChange = ::gen_onSwiperChange_fn
            // Pull-to-refresh always restarts from page 1 through the pager's refresh.
            fun gen_onRefresh_fn() {
                refresh(object : UTSJSONObject() {
                    var page: Number = 1
                })
            }
            val onRefresh = ::gen_onRefresh_fn
            // Hands the request straight to the pager; the common page is rendered with
            // loadEnabled false.
            fun gen_onLoadMore_fn() {
                loadMore()
            }
            val onLoadMore = ::gen_onLoadMore_fn
            // Opens the search page with the current keyword appended to the query string as it
            // is.
            fun gen_onSearch_fn() {
                uni_navigateTo(NavigateToOptions(url = "/pages/search/search?keyword=" + keyword.value))
            }
            val onSearch = ::gen_onSearch_fn
            fun gen_onImageLoad_fn(e: UniImageLoadEvent) {}
            val onImageLoad = ::gen_onImageLoad_fn
            // The render closure: re-runs whenever the refs it reads change, and shows either the
            // common page or a v-if placeholder.
            return fun(): Any? {
                // Resolved on each render by tag name together with its component class.
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUnixComponentsClInputClInputClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUnixComponentsClTextClTextClass)
                // The whole page, including the top bar, is replaced by a placeholder while
                // skipLoading is true.
                return if (isTrue(!skipLoading.value)) {
                    // noData is true only when the pager list is empty; loading and noMore mirror
                    // the pager state, and scroll and refresh go to the local handlers.
                    _cV(unref(GenComponentsCommonPageCommonPageClass), _uM("key" to 0, "ref_key" to "pageRef", "ref" to pageRef, "customTopBar" to "", "showBack" to false, "topBarBgColor" to "#39a4ff", "loadEnabled" to false, "noData" to numberEquals(unref(list).length, 0), "onOnScroll" to onScroll, "onOnRefresh" to onRefresh, "loading" to unref(loading), "noMore" to unref(finished)), _uM("topBar" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "top-container"), _uA(
                                _cE("text", _uM("class" to "home-text"), _tD(title.value), 1),
                                _cV(_component_cl_input, _uM("pt" to object : UTSJSONObject() {
                                    var className = "my-input"
                                }, "placeholder" to "点击立即搜索", "modelValue" to keyword.value, "onUpdate:modelValue" to fun(value: String){
                                    keyword.value = value
                                }, "disabled" to "", "onClick" to onSearch), null, 8, _uA(
                                    "modelValue",
                                    "onUpdate:modelValue"
                                ))
                            ))
                        )
                    }
                    ), "top" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            if (!numberEquals(bannerList.value.length, 0)) {
                                _cE("view", _uM("key" to 0, "class" to "index-wrapper"), _uA(
                                    _cE("view", _uM("class" to "topView")),
                                    _cE("view", null, _uA(
                                        _cE("swiper", _uM("class" to "banner-container", "autoplay" to true, "interval" to 5000, "indicator-dots" to false, "circular" to true, "onAnimationfinish" to onSwiperChange, "auto-height" to true), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(bannerList.value, fun(item, index, __index, _cached): Any {
                                                // Each slide is keyed by its index and sends its
                                                // item to the shared click handler.
                                                return _cE("swiper-item", _uM("key" to index, "onClick" to fun(){
                                                    onBannerClick(item)
                                                }), _uA(
                                                    _cE("view", _uM("class" to "banner-item"), _uA(
                                                        _cE("image", _uM("src" to getPicture(item), "class" to "w-full", "mode" to "widthFix", "lazy-load" to "", "fadeShow" to ""), null, 8, _uA(
                                                            "src"
                                                        )),
                                                        if (isTrue(hasName(item))) {
                                                            _cV(_component_cl_text, _uM("key" to 0, "pt" to object : UTSJSONObject() {
                                                                var className = "banner-desc"
                                                            }, "ellipsis" to "", "lines" to 2, "color" to "#ffffff", "size" to 24), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                return _uA(
                                                                    _tD(item?.name)
                                                                )
                                                            }
                                                            ), "_" to 2), 1024)
                                                        } else {
                                                            _cC("v-if", true)
                                                        }
                                                    ))
                                                ), 8, _uA(
                                                    "onClick"
                                                ))
                                            }
                                            ), 128)
                                        ), 32),
                                        if (isTrue(unref(isGroup))) {
                                            // Drawn only when isGroup is true, with count and
                                            // current kept in sync from bannerList and the swiper.
                                            _cV(unref(GenComponentsMyIndicatorMyIndicatorClass), _uM("key" to 0, "count" to bannerList.value.length, "current" to current.value, "customStyle" to object : UTSJSONObject() {
                                                var marginTop = "20rpx"
                                            }), null, 8, _uA(
                                                "count",
                                                "current"
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    )),
                                    _cE("scroll-view", _uM("class" to "scroll-content", "direction" to "horizontal", "show-scrollbar" to "false"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(iconList.value, fun(item, index, __index, _cached): Any {
                                            return _cE("view", _uM("class" to "scroll-item", "key" to index, "onClick" to fun(){
                                                onBannerClick(item)
                                            }), _uA(
                                                _cE("image", _uM("class" to "w--bracket-start-120rpx-bracket-end- h--bracket-start-120rpx-bracket-end- rounded-full", "src" to getPicture(item), "show-loading" to false, "lazy-load" to "", "fadeShow" to ""), null, 8, _uA(
                                                    "src"
                                                )),
                                                _cE("text", _uM("class" to "text--bracket-start-14px-bracket-end- text-center mt--bracket-start-10rpx-bracket-end- text--bracket-start--hash-333333-bracket-end-"), _tD(item?.name), 1)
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
                    ), "content" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(unref(list), fun(child, childIndex, __index, _cached): Any {
                                return _cV(unref(GenComponentsMyBannerViewMyBannerViewClass), _uM("key" to childIndex, "customStyle" to object : UTSJSONObject() {
                                    // Only the last group gets a bottom margin: with three groups,
                                    // index 2 gets 20rpx and indices 0 and 1 get 0rpx.
                                    var marginBottom = if (numberEquals(childIndex, unref(list).length.toInt() - 1)) "20rpx" else "0rpx"
                                }, "customItemStyle" to object : UTSJSONObject() {
                                    var borderRadius = "10rpx"
                                }, "list" to child, "showDots" to true), _uM("item" to withScopedSlotCtx(fun(slotProps): UTSArray<Any> {
                                    // Slot props arrive untyped, so the raw childItem goes to
                                    // getPicture and is converted by getTabItem only when tapped.
                                    val childItem = slotProps["childItem"]
                                    val childItemIndex = slotProps["childIndex"]
                                    return _uA(
                                        _cE("image", _uM("src" to getPicture(childItem), "class" to "w-full mx--bracket-start-auto-bracket-end-", "mode" to "widthFix", "lazy-load" to "", "fadeShow" to "", "onLoad" to onImageLoad, "onClick" to fun(){
                                            onBannerClick(getTabItem(childItem))
                                        }), null, 40, _uA(
                                            "src",
                                            "onClick"
                                        ))
                                    )
                                }
                                ), "_" to 2), 1032, _uA(
                                    "customStyle",
                                    "list"
                                ))
                            }
                            ), 128)
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "noData",
                        "loading",
                        "noMore"
                    ))
                }
                 else {
                    // With skipLoading true nothing is rendered beyond the v-if placeholder.
                    _cC("v-if", true)
                }
            }
        }
    }
}
