/*
 * Renders one entry of a list as a tappable card. It parses the untyped value prop into a typed
 * item and picks one of four layouts from the item's post type: a picture strip, a banner of
 * sub-items, a video thumbnail or a text row with a thumbnail. setup builds cached computed values
 * and click handlers from the prop, then returns a render closure that hands them all to
 * renderItem on every render. Taps on the card go through handleClick with the parsed item. Taps
 * on banner slides go through childItemClick with the slide's own data. The companion holds the
 * prop declarations and the named style classes that the layouts refer to.
 */
package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniImageLoadEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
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
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals

@Suppress("USELESS_CAST")
open class GenComponentsMyListItemMyListItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Declared as Any, but setup casts it to UTSJSONObject, so a value of any other type throws on
     * that cast; the default factory in props supplies an empty object when the prop is omitted.
     */
    open var value: Any by `$props`
    open var videoMute: Boolean by `$props`
    open var videoControls: Boolean by `$props`
    open var videoAutoPlay: Boolean by `$props`
    /**
     * Only sets the separator colour in renderItem, #f5f5f5 when true and transparent when false;
     * the separator view is drawn either way, so its height and margin remain.
     */
    open var showLine: Boolean by `$props`
    companion object {
        /**
         * Runs once per component instance; the reactive values built here live as long as the
         * instance, and the returned closure is the render function.
         */
        var setup: (GenComponentsMyListItemMyListItem) -> Any? = fun(props: GenComponentsMyListItemMyListItem): Any? {
            val __ins = getCurrentInstance()!!
            // Passed to renderItem only so it can read showLine.
            val _ctx = __ins.proxy as GenComponentsMyListItemMyListItem
            val _cache = __ins.renderCache
            // Filled through the ref binding of the banner view in the special layout; it stays
            // null in every other layout.
            val bannerView = ref<UniElement?>(null)
            // Turns the prop into JSON text and parses that into MListItem; the result is cached
            // until the value prop changes, so every computed value and handler below reads the
            // same parsed snapshot.
            val itemData = computed<MListItem?>(fun(): MListItem? {
                return JSON.parse<MListItem>((props.value as UTSJSONObject).toJSONObject().toJSONString())
            }
            )
            val isSpecial = computed<Boolean>(fun(): Boolean {
                return numberEquals(itemData.value?.post_type, POST_TYPE.get("special"))
            }
            )
            // Needs both the multi post type and a non-empty pictures list; a multi item with no
            // pictures is false here and falls through to the later checks in renderItem.
            val multiImage = computed<Boolean>(fun(): Boolean {
                return numberEquals(itemData.value?.post_type, POST_TYPE.get("multi")) && (itemData.value?.pictures != null) && (itemData.value?.pictures!!.length > 0)
            }
            )
            val isVideo = computed<Boolean>(fun(): Boolean {
                return numberEquals(itemData.value?.post_type, POST_TYPE.get("video"))
            }
            )
            // Does not look at the post type; renderItem consults it only inside the special
            // layout, to decide whether the banner is drawn.
            val hasVideos = computed<Boolean>(fun(): Boolean {
                return itemData.value?.post_list != null && (itemData.value?.post_list!!.length > 0)
            }
            )
            // Only the default text row shows this date.
            val formattedDate = computed<String>(fun(): String {
                return formatDate(itemData.value?.published_time, "yyyy-MM-dd")
            }
            )
            // Returns null for null input; otherwise it makes the same JSON round trip as
            // itemData, but into IndexItemData, and a non-UTSJSONObject argument throws on the
            // cast. Each banner slide is converted once per render for its picture and again when
            // it is tapped.
            val utsJSONObjectToIndexItemData = fun(data: Any?): IndexItemData? {
                if (data == null) {
                    return null
                }
                return JSON.parse<IndexItemData>((data as UTSJSONObject).toJSONObject().toJSONString())
            }
            // Without an explicit item the current list item is used
            fun handleClick(item: MListItem? = null): Unit {
                val currentItem = item ?: itemData.value
                // Field renames: post_title becomes title, wechat_id becomes mini_appId and
                // wechat_path becomes mini_path; when itemData is null every argument is null.
                navigateWithType(NavigateParams(type = currentItem?.type, post_type = currentItem?.post_type, id = currentItem?.id, thematic_id = currentItem?.thematic_id, title = currentItem?.post_title, url = currentItem?.url, mini_appId = currentItem?.wechat_id, mini_path = currentItem?.wechat_path))
            }
            fun childItemClick(data: IndexItemData? = null): Unit {
                // A slide whose data converts to null is ignored, so tapping it does nothing.
                if (data == null) {
                    return
                }
                // Child items use their own field names, post_id, url_path, mini_appid and
                // mini_path, and are the only path that passes mini_extra_data.
                navigateWithType(NavigateParams(type = data.type, post_type = data.post_type, id = data.post_id, thematic_id = data.thematic_id, title = data.name, url = data.url_path, mini_appId = data.mini_appid, mini_path = data.mini_path, mini_extra_data = data.mini_extra_data))
            }
            // Load and error handlers of the banner images do nothing
            fun gen_imageLoad_fn(event: UniImageLoadEvent): Unit {
            }
            fun gen_imageError_fn(event: UniImageLoadEvent): Unit {
            }
            // Passed as function references so renderItem can bind them to the banner images
            // without reaching into setup's local functions.
            val imageLoad = ::gen_imageLoad_fn
            val imageError = ::gen_imageError_fn
            // Takes the raw slot value for a slide and converts it only at tap time, then
            // delegates to childItemClick.
            val fnChildItemClick = fun(data: Any?): Unit {
                childItemClick(utsJSONObjectToIndexItemData(data))
            }
            // Calls handleClick with no argument, so every card tap navigates with the current
            // itemData.
            val fnHandleClick = fun(): Unit {
                handleClick()
            }
            // Passes the reactive references rather than their values, so the .value reads happen
            // inside the render, where the framework tracks them and re-renders when they change.
            return fun(): Any? {
                return renderItem(multiImage, itemData, isSpecial, hasVideos, bannerView, isVideo, formattedDate, _ctx, utsJSONObjectToIndexItemData, fnChildItemClick, imageLoad, imageError, fnHandleClick)
            }
        }
        ;
        var name = "my-list-item"
        var inheritAttrs = true
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * value has a default factory but no type, so any value passes at the prop level; the
         * factory returns a new empty object for each instance, which means every field of the
         * parsed item is absent until a real value arrives.
         */
        var props = _nP(_uM("value" to _uM("default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        }
        ), "videoMute" to _uM("type" to "Boolean", "default" to true), "videoControls" to _uM("type" to "Boolean", "default" to true), "videoAutoPlay" to _uM("type" to "Boolean", "default" to false), "showLine" to _uM("type" to "Boolean", "default" to true)))
        var propsNeedCastKeys = _uA(
            "value",
            "videoMute",
            "videoControls",
            "videoAutoPlay",
            "showLine"
        )
        var emits: Map<String, Any?> = _uM()
        /**
         * Built lazily on first access; styles0 is a getter that creates a new map on each read,
         * but styles reads it only once.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        var inject: Map<String, Map<String, Any?>> = _uM()
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Plain numbers are unitless lengths and strings carry units such as rpx or %. The
                // image entry is keyed under the .multiple-image-view ancestor, so its 30% width
                // and 76 height apply only to the picture strip; three pictures at 30% with
                // space-between leave two gaps of 5% each. The special badge sits absolutely in
                // the top-right corner of its container. The play icon is centred by top and left
                // at 50% plus translate(-50%, -50%).
                return _uM("item-container" to _pS(_uM(
                    "width" to "100%"
                )), "item-image" to _pS(_uM(
                    "width" to 120,
                    "height" to 80,
                    "backgroundColor" to "#eeeeee",
                    "borderTopLeftRadius" to 10,
                    "borderTopRightRadius" to 10,
                    "borderBottomRightRadius" to 10,
                    "borderBottomLeftRadius" to 10
                )), "item-content" to _pS(_uM(
                    "flexGrow" to 1,
                    "flexShrink" to 1,
                    "flexBasis" to "0%",
                    "height" to "100%",
                    "justifyContent" to "space-between",
                    "marginRight" to 10
                )), "item-title" to _pS(_uM(
                    "fontSize" to 16,
                    "fontWeight" to "bold",
                    "color" to "#333333"
                )), "item-date" to _pS(_uM(
                    "fontSize" to 12,
                    "color" to "#666666"
                )), "item-source" to _pS(_uM(
                    "fontSize" to 12,
                    "color" to "#666666",
                    "marginRight" to 5
                )), "item-line" to _pS(_uM(
                    "width" to "100%",
                    "height" to 1,
                    "marginTop" to "32rpx",
                    "backgroundColor" to "#eeeeee"
                )), "multiple-image-view" to _pS(_uM(
                    "justifyContent" to "space-between"
                )), "image" to _uM(".multiple-image-view " to _uM(
                    "width" to "30%",
                    "height" to 76,
                    "backgroundColor" to "#eeeeee",
                    "borderTopLeftRadius" to 10,
                    "borderTopRightRadius" to 10,
                    "borderBottomRightRadius" to 10,
                    "borderBottomLeftRadius" to 10
                )), "special-badge" to _pS(_uM(
                    "position" to "absolute",
                    "top" to 0,
                    "right" to 0,
                    "paddingTop" to "10rpx",
                    "paddingRight" to "28rpx",
                    "paddingBottom" to "10rpx",
                    "paddingLeft" to "28rpx",
                    "borderTopLeftRadius" to "0rpx",
                    "borderTopRightRadius" to "16rpx",
                    "borderBottomRightRadius" to "0rpx",
                    "borderBottomLeftRadius" to "16rpx",
                    "fontSize" to 12,
                    "color" to "#ffffff",
                    "backgroundColor" to "rgba(0,0,0,0.25)"
                )), "video-play-icon" to _pS(_uM(
                    "width" to "80rpx",
                    "height" to "80rpx",
                    "position" to "absolute",
                    "top" to "50%",
                    "left" to "50%",
                    "transform" to "translate(-50%, -50%)",
                    "zIndex" to 99,
                    "backgroundColor" to "#ffffff",
                    "borderTopLeftRadius" to 9999,
                    "borderTopRightRadius" to 9999,
                    "borderBottomRightRadius" to 9999,
                    "borderBottomLeftRadius" to 9999
                )), "banner-view" to _pS(_uM(
                    "width" to "100%"
                )))
            }
        ;
    }
}
/**
 * Builds a padded outer view holding one of four keyed layouts, followed by the separator line.
 * The checks run in order: multi image, then special, then video, else the default row, so the
 * first matching condition wins. The distinct keys 0 to 3 make a change of layout replace the
 * whole branch instead of patching it.
 */
private fun renderItem(multiImage: ComputedRef<Boolean>, itemData: ComputedRef<MListItem?>, isSpecial: ComputedRef<Boolean>, hasVideos: ComputedRef<Boolean>, bannerView: Ref<UniElement?>, isVideo: ComputedRef<Boolean>, formattedDate: ComputedRef<String>, _ctx: GenComponentsMyListItemMyListItem, utsJSONObjectToIndexItemData: (Any?) -> IndexItemData?, fnChildItemClick: (Any?) -> Unit, fnGenImageLoad: (UniImageLoadEvent) -> Unit, fnGenImageError: (UniImageLoadEvent) -> Unit, fnHandleClick: () -> Unit): Any {
    // Resolved once per render and shared by every title and source text in all layouts.
    val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUnixComponentsClTextClTextClass)
    return _cE("view", _uM("class" to "flex-1 px--bracket-start-32rpx-bracket-end- pt--bracket-start-32rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end-"), _uA(
        if (isTrue(multiImage.value)) {
            // Picture layout: a one-line title above one image per entry of pictures, with each
            // entry used directly as the image source; a tap anywhere in the branch calls
            // fnHandleClick.
            _cE("view", _uM("key" to 0, "onClick" to {
                fnHandleClick()
            }
            ), _uA(
                _cV(_component_cl_text, _uM("lines" to 1, "ellipsis" to "", "pt" to object : UTSJSONObject() {
                    var className = "item-title"
                }
                ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _tD(itemData.value?.post_title)
                    )
                }
                ), "_" to 1)),
                _cE("view", _uM("class" to "flex-1 flex flex-row multiple-image-view mt--bracket-start-20rpx-bracket-end-"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(itemData.value?.pictures, fun(item, index, itemIndex, cache): Any {
                        return _cE("image", _uM("class" to "image", "src" to item, "fade-show" to "", "lazy-load" to "", "mode" to "aspectFill"), null, 8, _uA(
                            "src"
                        ))
                    }
                    ), 256)
                ))
            ), 8, _uA(
                "onClick"
            ))
        } else if (isTrue(isSpecial.value)) {
            // Special layout: no title and no card-level tap, since navigation happens per slide
            // through the banner.
            _cE("view", _uM("key" to 1), _uA(
                if (isTrue(hasVideos.value)) {
                    // The banner receives post_list as its list and a fixed size of 670rpx by
                    // 284rpx through customStyle.
                    _cV(unref(GenComponentsMyBannerViewMyBannerViewClass), _uM("key" to 0, "class" to "banner-view", "ref_key" to "bannerView", "ref" to bannerView, "list" to (itemData.value?.post_list), "showDots" to "", "customStyle" to object : UTSJSONObject() {
                        var width = "670rpx"
                        var height = "284rpx"
                    }
                    ), _uM("item" to withScopedSlotCtx(fun(rtn): UTSArray<Any> {
                        val childItem = rtn["childItem"]
                        return _uA(
                            _cE("view", _uM("class" to "rounded-md"), _uA(
                                _cE("image", _uM("onClick" to fun() {
                                    // Hands over the raw childItem captured for this slide, which
                                    // fnChildItemClick converts at tap time.
                                    fnChildItemClick(childItem)
                                }
                                , "class" to "w-full bg--bracket-start--hash-f5f5f5-bracket-end- rounded-md", "src" to (utsJSONObjectToIndexItemData(childItem)?.picture ?: ""), "fade-show" to "", "lazy-load" to "", "onLoad" to fnGenImageLoad, "onError" to fnGenImageError, "mode" to "widthFix"), null, 40, _uA(
                                    "onClick",
                                    "src"
                                )),
                                _cE("text", _uM("class" to "special-badge"), "专题")
                            ))
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "list"
                    ))
                } else {
                    // A special item without videos gets an empty placeholder where the banner
                    // would be.
                    _cC("v-if", true)
                }
            ))
        } else if (isTrue(isVideo.value)) {
            // Video layout: a two-line title over the thumbnail with a play icon on top. No player
            // is created here; a tap navigates through fnHandleClick like the other card layouts.
            _cE("view", _uM("key" to 2, "onClick" to {
                fnHandleClick()
            }
            ), _uA(
                _cV(_component_cl_text, _uM("lines" to 2, "ellipsis" to "", "pt" to object : UTSJSONObject() {
                    var className = "item-title"
                }
                ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _tD(itemData.value?.post_title)
                    )
                }
                ), "_" to 1)),
                _cE("view", _uM("style" to _nS(_uM("position" to "relative", "margin-top" to "20rpx"))), _uA(
                    _cE("image", _uM("class" to "w-full h--bracket-start-300rpx-bracket-end- rounded--bracket-start-20rpx-bracket-end-", "src" to itemData.value?.thumbnail, "fade-show" to "", "lazy-load" to "", "mode" to "aspectFill"), null, 8, _uA(
                        "src"
                    )),
                    _cE("image", _uM("class" to "video-play-icon", "src" to "/static/play-circle-fill.png"))
                ), 4)
            ), 8, _uA(
                "onClick"
            ))
        } else {
            // Default row: a text column on the left and a fixed 120 by 80 thumbnail on the right.
            // item-content grows with a flex basis of 0%, so the text takes whatever width the
            // thumbnail leaves.
            _cE("view", _uM("key" to 3, "class" to "flex-1 flex flex-row items-center justify-center", "onClick" to {
                fnHandleClick()
            }
            ), _uA(
                _cE("view", _uM("class" to "item-content"), _uA(
                    _cV(_component_cl_text, _uM("lines" to 2, "ellipsis" to "", "pt" to object : UTSJSONObject() {
                        var className = "item-title"
                    }
                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _tD(itemData.value?.post_title)
                        )
                    }
                    ), "_" to 1)),
                    _cE("view", _uM("class" to "flex-row items-center justify-between"), _uA(
                        _cV(_component_cl_text, _uM("pt" to object : UTSJSONObject() {
                            // flex-1 and a single line let a long source truncate with an ellipsis
                            // while the date beside it keeps its full width.
                            var className = "item-source flex-1"
                        }
                        , "lines" to 1, "ellipsis" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _tD(itemData.value?.post_source)
                            )
                        }
                        ), "_" to 1)),
                        _cE("text", _uM("class" to "item-date"), _tD(formattedDate.value), 1)
                    ))
                )),
                _cE("image", _uM("class" to "item-image", "src" to itemData.value?.thumbnail, "fade-show" to "", "lazy-load" to "", "mode" to "aspectFill"), null, 8, _uA(
                    "src"
                ))
            ), 8, _uA(
                "onClick"
            ))
        },
        _cE("view", _uM("class" to "item-line", "style" to _nS(_uM("backgroundColor" to if (_ctx.showLine) {
            "#f5f5f5"
        } else {
            "transparent"
        }
        ))), null, 4)
    ))
}
