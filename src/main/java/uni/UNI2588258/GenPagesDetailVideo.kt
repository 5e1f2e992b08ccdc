/*
 * Renders a full-screen video detail page with a back button, a caption block at the bottom and a
 * right-hand column of like, comment, collect and share buttons. The parent controls it through
 * props: changes to videoState drive the player through a video context looked up by the element
 * id "video-view", and the item prop fills the caption and counters. Player events and button taps
 * are passed back up as component events with no payload. The page also plays on show, pauses on
 * hide, pads itself by the window's safe-area insets read at mount, and forwards page-scroll
 * offsets to scroller.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.createVideoContext as uni_createVideoContext
import io.dcloud.uniapp.extapi.getWindowInfo as uni_getWindowInfo
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.minus
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniVideo.UniVideoControlsToggleEvent
import uts.sdk.modules.DCloudUniVideo.UniVideoFullScreenClickEvent

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenPagesDetailVideo : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // The handler is registered in the constructor, so every scroll of this page passes its
        // scrollTop straight to scroller's emit.
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop);
        }, __ins);
    }
    /**
     * Each of these properties reads through to the reactive $props, so their values follow the
     * defaults and types declared in props below.
     */
    open var item: MListItem? by `$props`;
    open var videoMute: Boolean by `$props`;
    open var videoAutoPlay: Boolean by `$props`;
    open var isLiked: Boolean by `$props`;
    open var isCollected: Boolean by `$props`;
    open var videoState: VideoState by `$props`;
    companion object {
        var name = "video-detail";
        var inheritAttrs = true;
        /**
         * The defaults apply when the parent omits a prop: no item, sound on, autoplay on, not
         * liked, not collected, and VideoState.Default, which the videoState watcher ignores.
         */
        var props = _nP(_uM("item" to _uM("type" to "MListItem", "default" to null), "videoMute" to _uM("type" to "Boolean", "default" to false), "videoAutoPlay" to _uM("type" to "Boolean", "default" to true), "isLiked" to _uM("type" to "Boolean", "default" to false), "isCollected" to _uM("type" to "Boolean", "default" to false), "videoState" to _uM("type" to "VideoState", "default" to VideoState.Default)));
        var propsNeedCastKeys = _uA("item", "videoMute", "videoAutoPlay", "isLiked", "isCollected", "videoState");
        /**
         * Each event is declared with a null validator, and all seven are raised by the setup
         * helpers with no arguments.
         */
        var emits: Map<String, Any?> = _uM("play" to null, "pause" to null, "ended" to null, "like" to null, "comment" to null, "collect" to null, "share" to null);
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesDetailVideo) -> Any? = fun(__props: GenPagesDetailVideo): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesDetailVideo;
            val _cache = __ins.renderCache;
            // This wraps the instance's emit so the handlers below can raise the events declared
            // in emits by name.
            fun emit(name: String, vararg rest: Any?) {
                __ins.emit(name, *rest);
            }
            fun playVideo() {
                // 获取视频上下文
                val videoContext = uni_createVideoContext("video-view", null);
                // A null context makes the call do nothing, for example when the video element is
                // not rendered because the item has no video address.
                if (videoContext != null) {
                    videoContext.play();
                }
            }
            fun pauseVideo() {
                val videoContext = uni_createVideoContext("video-view", null);
                if (videoContext != null) {
                    videoContext.pause();
                }
            }
            fun stopVideo() {
                val videoContext = uni_createVideoContext("video-view", null);
                if (videoContext != null) {
                    videoContext.stop();
                }
            }
            val safeAreaTop = ref<Number>(0);
            val safeAreaBottom = ref<Number>(0);
            val publishPlace = ref("天津");
            val clearItem = ref<MListItem?>(null);
            // With immediate set, this runs once during setup with the initial state and again on
            // each change; any state other than Play, Pause or Ended, such as the Default value,
            // leaves the player as it is.
            watch(fun(): VideoState {
                return __props.videoState;
            }, fun(it: VideoState) {
                when (it) {
                    VideoState.Play -> {
                        playVideo();
                    }
                    VideoState.Pause -> {
                        pauseVideo();
                    }
                    VideoState.Ended -> {
                        stopVideo();
                    }
                    else -> {}
                }
            }, WatchOptions(immediate = true, deep = true));
            // Only non-null items are copied, so clearItem keeps the last real item when the prop
            // later becomes null; the caption and counters then stay on screen even though the
            // video, which reads the prop directly, is removed.
            watch(computed(fun(): MListItem? {
                return __props.item;
            }), fun(it: MListItem?) {
                if (it != null) {
                    clearItem.value = it;
                }
            }, WatchOptions(immediate = true, deep = true));
            // The insets are read after mount and stay 0 if the window query throws. For example,
            // a window height of 800 with safeArea.bottom at 766 gives a bottom padding of 34, and
            // a safe-area bottom beyond the window height is clamped to 0.
            onMounted(fun() {
                try {
                    val windowInfo = uni_getWindowInfo();
                    // 状态栏高度
                    safeAreaTop.value = windowInfo.safeArea.top;
                    // 底部安全高度
                    safeAreaBottom.value = Math.max(windowInfo.windowHeight - windowInfo.safeArea.bottom, 0);
                } catch (e: Throwable) {}
            });
            // Showing and hiding the page drives the player directly, independent of the
            // videoState prop.
            onShow(fun() {
                playVideo();
            });
            onHide(fun() {
                pauseVideo();
            });
            fun back() {
                uni_navigateBack(null);
            }
            // The player's play, pause and ended events are re-emitted under the same names
            // without the event object, leaving the parent to react.
            fun onPlay(evt: UniEvent) {
                emit("play");
            }
            fun onPause(evt: UniEvent) {
                emit("pause");
            }
            fun onEnded(evt: UniEvent) {
                emit("ended");
            }
            // This handler and onControlstoggle are bound to the video but do nothing.
            fun onFullscreenclick(evt: UniVideoFullScreenClickEvent) {}
            // 工具栏显示状态变更
            fun onControlstoggle(evt: UniVideoControlsToggleEvent) {}
            // 点赞
            fun like() {
                emit("like");
            }
            // 评论
            fun comment() {
                emit("comment");
            }
            // 收藏
            fun collect() {
                emit("collect");
            }
            // 分享
            fun share() {
                emit("share");
            }
            return fun(): Any? {
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUnixComponentsClIconClIconClass);
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass);
                // The safe-area values become top and bottom padding in px, so the content clears
                // the status bar and the bottom inset, and the back button uses the same top
                // offset.
                return _cE("view", _uM("class" to "video-detail", "style" to _nS(_uM("paddingTop" to safeAreaTop.value.toString(10) + "px", "paddingBottom" to safeAreaBottom.value.toString(10) + "px"))), _uA(
                    _cE("view", _uM("class" to "back-icon", "style" to _nS(_uM("top" to safeAreaTop.value.toString(10) + "px")), "onClick" to withModifiers(::back, _uA(
                        "stop"
                    ))), _uA(
                        _cV(_component_cl_icon, _uM("name" to "back", "size" to 40, "color" to "#fff"))
                    ), 4 /* STYLE */),
                    if (_ctx.item?.more?.video != null) {
                        // The video exists only when the item has a video address. It loops
                        // without built-in controls or a progress bar, and src, muted, autoplay
                        // and poster are the props listed for updating on re-render.
                        _cE("video", _uM("key" to 0, "id" to "video-view", "class" to "video-view", "loop" to true, "src" to _ctx.item?.more?.video, "controls" to false, "muted" to _ctx.videoMute, "autoplay" to _ctx.videoAutoPlay, "show-mute-btn" to true, "poster" to _ctx.item?.more?.thumbnail, "auto-pause-if-navigate" to true, "auto-pause-if-open-native" to true, "object-fit" to "contain", "enable-play-gesture" to "true", "direction" to 0, "show-progress" to false, "show-fullscreen-btn" to false, "show-play-btn" to false, "show-center-play-btn" to true, "onPlay" to ::onPlay, "onPause" to ::onPause, "onEnded" to ::onEnded, "onFullscreenclick" to ::onFullscreenclick, "onControlstoggle" to ::onControlstoggle), null, 40, _uA(
                            "src",
                            "muted",
                            "autoplay",
                            "poster"
                        ))
                    } else {
                        // The comment node is a placeholder that keeps the sibling positions
                        // stable when the video is absent.
                        _cC("v-if", true)
                    },
                    if (clearItem.value != null) {
                        // The caption shows the source, the time, a fixed publish place held in
                        // publishPlace and the title, all from clearItem rather than the item
                        // prop.
                        _cE("view", _uM("key" to 1, "class" to "bottom-view"), _uA(
                            _cE("view", _uM("class" to "flex-row"), _uA(
                                _cE("text", _uM("class" to "text--bracket-start-32rpx-bracket-end- text--bracket-start--hash-fff-bracket-end-"), " @" + _tD(clearItem.value?.post_source), 1 /* TEXT */),
                                _cE("text", _uM("class" to "text--bracket-start-26rpx-bracket-end- text--bracket-start--hash-fff-bracket-end- mx--bracket-start-20rpx-bracket-end-"), _tD(clearItem.value?.published_time), 1 /* TEXT */)
                            )),
                            _cE("text", _uM("class" to "text--bracket-start-26rpx-bracket-end- text--bracket-start--hash-fff-bracket-end- mt--bracket-start-20rpx-bracket-end-"), " 发布于" + _tD(publishPlace.value), 1 /* TEXT */),
                            _cE("text", _uM("class" to "content-view text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-fff-bracket-end- mt--bracket-start-20rpx-bracket-end-"), _tD(clearItem.value?.post_title), 1 /* TEXT */)
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    if (clearItem.value != null) {
                        _cE("view", _uM("key" to 2, "class" to "right-bottom-view"), _uA(
                            _cE("view", _uM("onClick" to ::like, "class" to "items-center mt--bracket-start-32rpx-bracket-end-"), _uA(
                                _cV(_component_uni_icons, _uM("name" to "heart-3-fill", "type" to "hand-up-filled", "size" to 36, "color" to (if (_ctx.isLiked) {
                                    "#e9347fff"
                                } else {
                                    "#fff"
                                })), null, 8, _uA(
                                    "color"
                                )),
                                _cE("text", _uM("class" to "text--bracket-start-26rpx-bracket-end- text--bracket-start--hash-fff-bracket-end-"), _tD(clearItem.value?.post_like ?: 0), 1 /* TEXT */)
                            )),
                            _cE("view", _uM("onClick" to ::comment, "class" to "items-center mt--bracket-start-20rpx-bracket-end-"), _uA(
                                _cE("image", _uM("src" to "/static/icon-comment.png", "class" to "w--bracket-start-60rpx-bracket-end- h--bracket-start-60rpx-bracket-end-")),
                                _cE("text", _uM("class" to "text--bracket-start-26rpx-bracket-end- text--bracket-start--hash-fff-bracket-end-"), _tD(clearItem.value?.comment_count ?: 0), 1 /* TEXT */)
                            )),
                            _cE("view", _uM("onClick" to ::collect, "class" to "items-center mt--bracket-start-20rpx-bracket-end-"), _uA(
                                _cV(_component_cl_icon, _uM("name" to "star-fill", "size" to 60, "color" to (if (_ctx.isCollected) {
                                    "#ffcd2bff"
                                } else {
                                    "#fff"
                                })), null, 8, _uA(
                                    "color"
                                )),
                                _cE("text", _uM("class" to "text--bracket-start-26rpx-bracket-end- text--bracket-start--hash-fff-bracket-end-"), _tD(clearItem.value?.post_favorites ?: 0), 1 /* TEXT */)
                            )),
                            _cE("view", _uM("onClick" to ::share, "class" to "items-center mt--bracket-start-20rpx-bracket-end-"), _uA(
                                _cE("image", _uM("src" to "/static/icon-share.png", "class" to "w--bracket-start-60rpx-bracket-end- h--bracket-start-60rpx-bracket-end-")),
                                _cE("text", _uM("class" to "text--bracket-start-26rpx-bracket-end- text--bracket-start--hash-fff-bracket-end-"), _tD(clearItem.value?.post_share_count ?: 0), 1 /* TEXT */)
                            ))
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                ), 4 /* STYLE */);
            };
        };
        /**
         * The page's own rules are combined with the app-wide GenApp.styles once, on first access,
         * and the result is then reused.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        };
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Most rules are keyed under the ".video-detail " ancestor, so they apply only to
                // elements nested inside the page root, and content-view caps the title's height
                // at 200rpx inside the bottom view. The getter builds a new map on every read.
                return _uM("video-detail" to _pS(_uM("width" to "100%", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "position" to "relative")), "back-icon" to _uM(".video-detail " to _uM("position" to "absolute", "top" to 0, "left" to 0, "zIndex" to 10, "paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to "20rpx", "paddingLeft" to "20rpx", "backgroundColor" to "rgba(0,0,0,0.5)", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999)), "video-view" to _uM(".video-detail " to _uM("width" to "100%", "height" to "100%")), "bottom-view" to _uM(".video-detail " to _uM("position" to "absolute", "bottom" to 0, "left" to 0, "width" to "80%", "paddingTop" to "32rpx", "paddingRight" to "32rpx", "paddingBottom" to "32rpx", "paddingLeft" to "32rpx")), "content-view" to _uM(".video-detail .bottom-view " to _uM("maxHeight" to "200rpx")), "right-bottom-view" to _uM(".video-detail " to _uM("position" to "absolute", "bottom" to 0, "right" to 0, "width" to "20%", "display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center")), "share-icon" to _uM(".video-detail " to _uM("transform" to "scaleX(-1)")));
            };
        /**
         * The page injects nothing and registers no local components; the two icon components are
         * resolved by name when rendering.
         */
        var inject: Map<String, Map<String, Any?>> = _uM();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
