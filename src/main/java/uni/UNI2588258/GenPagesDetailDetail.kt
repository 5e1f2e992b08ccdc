/*
 * Shows one post's detail page. onLoad reads the post id and type from the page options and calls
 * getPostDetail, which posts to the article-read endpoint and stores the result in postItem. A
 * watcher on postItem derives the post type, the rich-text content, the loading-mask timing and
 * the share parameters, and a watcher on postType restyles the navigation bar. The render function
 * shows either an article layout with an action footer or the video detail component, and always
 * mounts the share sheet. Like and collect go through userModel and then refetch the detail so
 * counts and icons refresh.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.OnBackPressOptions
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarColorOptions
import io.dcloud.uniapp.runtime.UniWebViewElement
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import uts.sdk.modules.DCloudUniPreviewImage.IPreviewImageError
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniRichText.UniRichTextItemClickEvent

/**
 * Page whose companion setup function builds all state and returns the render function; the class
 * body itself only wires page scroll events.
 */
open class GenPagesDetailDetail : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // On each page scroll, scrollTop is passed to scroller.emit, so anything listening on
        // scroller gets this page's scroll offset.
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }, __ins)
    }
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Creates the refs, computed values, watchers and lifecycle hooks once per page instance
         * and returns the render closure, which reads those refs on each render, so changing any
         * of them redraws the page.
         */
        var setup: (__props: GenPagesDetailDetail) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesDetailDetail
            val __renderCache = __ins.renderCache
            // Page handle that the postType watcher uses to call setPageStyle.
            val page = getCurrentInstance()!!.proxy!!.`$page`
            ref<Any?>(null)
            // Stays null when the load options carry no numeric id; onLike, onCollect and
            // onActionClick then show a "not found" toast instead of calling userModel.
            val postId = ref<Number?>(null)
            // Starts at 0, is replaced by the URL type in onLoad and later by the fetched post's
            // type; isVideo compares it with POST_TYPE["video"].
            val postType = ref<Number>(0)
            val videoDetailRef = ref<VueComponent?>(null)
            // Footer buttons in render order. type selects the branch in onActionClick, text holds
            // the count that getPostDetail refreshes, and selectedIcon, present only for like and
            // collect, replaces icon when isSelected reports the post as liked or collected.
            val actions = ref(
                _uA(
                    ActionItem(
                        type = "like",
                        text = 0,
                        icon = "thumb-up-line",
                        selectedIcon = "thumb-up-fill",
                        color = "#f3406dff"
                    ),
                    ActionItem(
                        type = "comment",
                        text = 0,
                        icon = "message-line",
                        color = "#333"
                    ),
                    ActionItem(
                        type = "collect",
                        text = 0,
                        icon = "star-line",
                        selectedIcon = "star-fill",
                        color = "#ffcd2bff"
                    ),
                    ActionItem(
                        type = "share",
                        text = 0,
                        icon = "share-box-line",
                        color = "#333"
                    )
                )
            )
            val postItem = ref<MListItem?>(null)
            val postContent = ref<String?>(null)
            var contentRef: UniWebViewElement? = null
            // 分享面板相关
            val shareInfo = ref(ShareParams())
            // True only until the first onShow, so that first show skips a refetch because onLoad
            // has already requested the detail.
            val hasShow = ref(true)
            // Flags passed to the video component as isLiked and isCollected; the article footer
            // reads userModel through isSelected instead.
            val isLiked = ref(false)
            val isCollected = ref(false)
            val shareVisible = ref(false)
            // Starts true so the white loading mask covers the article until content arrives or
            // the request ends without any.
            val contentLoading = ref(true)
            val isVideo = computed(fun(): Boolean {
                return numberEquals(postType.value, POST_TYPE["video"])
            }
            )
            // 视频播放状态
            val videoState = ref<VideoState>(VideoState.Default)
            // Id of the pending timer that hides the mask for long content, kept so newer content
            // or unloading the page can cancel it.
            val loadingTimer = ref<Number?>(null)
            val shareOptions = ref(
                _uA(
                    DetailShareItem(
                        id = "wechat",
                        name = "微信",
                        icon = "/static/share/ic-share-wechat.png"
                    ),
                    DetailShareItem(
                        id = "wechat-moments",
                        name = "微信朋友圈",
                        icon = "/static/share/ic-share-wx-moments.png"
                    ),
                    DetailShareItem(
                        id = "link",
                        name = "复制链接",
                        icon = "/static/share/ic-share-link.png"
                    )
                )
            )
            // Runs whenever postItem changes. The like and collect flags are looked up by postId,
            // not read from the new item; post_type and post_content are copied only when present,
            // so an item missing them keeps the earlier values.
            watch(fun(): MListItem? {
                return postItem.value
            }, fun(newItem: MListItem?, oldItem: MListItem?) {
                isLiked.value = userModel.isLiked(postId.value)
                isCollected.value = userModel.isCollected(postId.value)
                if (newItem?.post_type != null) {
                    postType.value = newItem?.post_type!!
                }
                if (newItem?.post_content != null) {
                    postContent.value = newItem?.post_content!!
                    // 内容超过 5K 字符时，按内容长度延迟隐藏加载遮罩
                    if (postContent.value!!.length > 5 * 1024) {
                        // Cancels a timer left from earlier content so only the newest delay
                        // decides when the mask hides.
                        if (loadingTimer.value != null) {
                            clearTimeout(loadingTimer.value as Number)
                        }
                        loadingTimer.value = setTimeout(fun() {
                            contentLoading.value = false
                        }, postContent.value!!.length / 1024 * 5 + 500)
                    } else {
                        contentLoading.value = false
                    }
                }
                // Rebuilt for each non-null item; desc prefixes the post source with "@", so a
                // source of "News" gives "@News".
                if (newItem != null) {
                    shareInfo.value = ShareParams(
                        id = newItem.id,
                        title = newItem.post_title,
                        desc = "@" + newItem.post_source,
                        link = newItem.share_url,
                        thumbImageUrl = newItem.thumbnail
                    )
                }
            }, WatchOptions(null, true, true))
            // Posts the current postId; on code 1 it stores the item, wraps its content in a
            // styled text tag for the rich-text node and copies the like, comment, favorite and
            // share counts into the matching action's text. Any other code leaves postItem and the
            // counts as they were. Called from onLoad, each later onShow, a delayed share close
            // and after like or collect succeeds.
            fun getPostDetail() {
                myRequest.post<Result<MListItem>>("/api/portal/articles/read", object : UTSJSONObject() {
                    var id = postId.value
                }).then(fun(res: LimeRequestResponse<Result<MListItem>>) {
                    if (numberEquals(res.data?.code, 1)) {
                        postItem.value = res.data?.data
                        // A null content becomes an empty string, so the styled wrapper is still
                        // built after a successful read.
                        val content = (postItem.value?.post_content ?: "")
                        postContent.value = "<text style='font-size: 28rpx;color: #333333;'>" + content + "</text>"
                        if (postItem.value != null) {
                            // A detail without post_type keeps the type taken from the page
                            // options.
                            postType.value = postItem.value!!.post_type ?: postType.value
                            // A missing count shows 0 rather than keeping the previous count.
                            for (action in actions.value) {
                                if (action.type == "like") {
                                    action.text = postItem.value?.post_like ?: 0
                                } else if (action.type == "comment") {
                                    action.text = postItem.value?.comment_count ?: 0
                                } else if (action.type == "collect") {
                                    action.text = postItem.value?.post_favorites ?: 0
                                } else if (action.type == "share") {
                                    action.text = postItem.value?.post_share_count ?: 0
                                }
                            }
                        }
                    }
                }
                ).finally(fun() {
                    // The item watcher hides the loading mask once content arrives; with none (a
                    // refused or failed request, or an item without content) it is hidden here.
                    if (postItem.value?.post_content == null) {
                        contentLoading.value = false
                    }
                }
                )
            }
            // 显示分享面板
            fun showShareSheet() {
                // The sheet opens only from the callback handed to userModel.checkLogin, never
                // directly.
                userModel.checkLogin(fun() {
                    shareVisible.value = true
                }
                )
            }
            // 关闭分享面板，需要时延迟刷新数据
            fun closeShareSheet(shouldReport: Boolean) {
                shareVisible.value = false
                if (shouldReport) {
                    setTimeout(fun() {
                        getPostDetail()
                    }, 200)
                }
            }
            // 是否已选中（收藏/点赞）
            fun isSelected(action: String? = null): Boolean {
                if (action == "like") {
                    return userModel.isLiked(postId.value)
                }
                if (action == "collect") {
                    return userModel.isCollected(postId.value)
                }
                return false
            }
            // 打开评论弹窗
            fun onComment(showInput: Boolean = false) {
                // Example: postId 42 and showInput true open
                // "/pages/detail/reply?id=42&showInput=true" as a dialog page sliding in from the
                // bottom, with disableEscBack set.
                openDialogPage(OpenDialogPageOptions(url = "/pages/detail/reply?id=" + postId.value.toString(10) + "&showInput=" + showInput, animationType = "slide-in-bottom", disableEscBack = true))
            }
            // 点赞
            fun onLike(onUpdated: (() -> Unit)? = null) {
                userModel.checkLogin(fun() {
                    if (postId.value == null) {
                        showToast(ShowToastOptions(title = "未找到当前文章", icon = "none"))
                        return
                    }
                    if (isSelected("like")) {
                        userModel.unlike(postId.value!!).then(fun(_) {
                            toast.show(ShowToastOptions(title = "取消点赞成功", icon = "success"))
                            // 操作成功后，刷新数据
                            if (onUpdated != null) {
                                onUpdated()
                            }
                        }
                        )
                    } else {
                        userModel.like(postId.value!!).then(fun(_) {
                            toast.show(ShowToastOptions(title = "点赞成功", icon = "success"))
                            // 操作成功后，刷新数据
                            if (onUpdated != null) {
                                onUpdated()
                            }
                        }
                        )
                    }
                }
                )
            }
            // 收藏帖子
            fun onCollect(onUpdated: (() -> Unit)? = null) {
                userModel.checkLogin(fun() {
                    if (postId.value == null) {
                        showToast(ShowToastOptions(title = "未找到当前文章", icon = "none"))
                        return
                    }
                    // Read before the request so the toast names the action taken rather than the
                    // state after it.
                    val wasCollected = isSelected("collect")
                    // The current state is sent with the id; which way the toggle goes is left to
                    // userModel.
                    userModel.collect(postId.value, wasCollected).then(fun(_: Boolean) {
                        toast.show(ShowToastOptions(title = if (wasCollected) "取消收藏成功" else "收藏成功", icon = "success"))
                        // 操作成功后，刷新数据
                        if (onUpdated != null) {
                            onUpdated()
                        }
                    }
                    )
                }
                )
            }
            // 视频页的点赞/收藏，成功后刷新数据
            val onVideoLike = fun() {
                onLike(fun() {
                    getPostDetail()
                })
            }
            val onVideoCollect = fun() {
                onCollect(fun() {
                    getPostDetail()
                })
            }
            fun onItemClick(e: UniRichTextItemClickEvent) {
                // Only an image's src is previewed, never a link's href; an item without one
                // yields an empty string and no preview opens.
                val imageUrl = e.detail?.src ?: ""
                // Opens a single-image preview at index 0 with a number indicator; the success and
                // fail callbacks ignore their results.
                if (imageUrl.length > 0) {
                    previewImage(PreviewImageOptions(
                        current = 0,
                        urls = _uA(imageUrl),
                        indicator = "number",
                        loop = true,
                        success = fun(_: PreviewImageSuccess) {},
                        fail = fun(_: IPreviewImageError) {}
                    ))
                }
            }
            // 操作按钮点击事件
            fun onActionClick(action: ActionItem) {
                if (postId.value == null) {
                    showToast(ShowToastOptions(title = "未找到当前文章", icon = "none"))
                    return
                }
                if (action.type == "like") {
                    return onLike(fun() {
                        getPostDetail()
                    }
                    )
                }
                if (action.type == "comment") {
                    return onComment(false)
                }
                if (action.type == "collect") {
                    return onCollect(fun() {
                        getPostDetail()
                    }
                    )
                }
                if (action.type == "share") {
                    return showShareSheet()
                }
            }
            // Restyles the navigation bar whenever postType changes: video posts get a black bar
            // with white text and an empty title, others a custom navigation style on a white
            // background with a pop-in animation and an animationDuration of 240.
            watch(fun(): Number {
                return postType.value
            }, fun(type: Number) {
                if (numberEquals(type, POST_TYPE["video"])) {
                    // 视频类型的页面样式
                    page.setPageStyle(object : UTSJSONObject() {
                        var navigationBarBackgroundColor = "#000000"
                        var navigationBarTextStyle = "white"
                        var navigationBarTitleText = ""
                    })
                } else {
                    // 默认页面样式
                    page.setPageStyle(object : UTSJSONObject() {
                        var backgroundColor = "#fff"
                        var navigationBarTitleText = ""
                        var navigationStyle = "custom"
                        var animationType = "pop-in"
                        var animationDuration = 240
                    })
                }
            }, WatchOptions(null, false, true))
            // After the first show, each show refetches so counts and like or collect state
            // reflect changes made elsewhere, such as in the reply dialog.
            onShow(fun() {
                // 首次显示不刷新，之后每次显示重新获取详情
                if (hasShow.value) {
                    hasShow.value = false
                } else {
                    getPostDetail()
                }
                // 设置状态栏背景为白色
                setNavigationBarColor(SetNavigationBarColorOptions(frontColor = "#ffffff", backgroundColor = "#ffffff"))
                // videoState goes to the video component; it is Play while the page is shown and
                // becomes Pause in onHide.
                videoState.value = VideoState.Play
            }
            )
            onHide(fun() {
                videoState.value = VideoState.Pause
            }
            )
            onLoad(fun(options: OnLoadOptions) {
                // Load options arrive as strings; parseInt turns them into numbers and the isNaN
                // check keeps the default when one is not numeric, so id "42" sets 42 while id
                // "abc" leaves postId null.
                val id = options["id"]
                val type = options["type"]
                if (id != null && !isNaN(parseInt(id))) {
                    postId.value = parseInt(id)
                }
                if (type != null && !isNaN(parseInt(type))) {
                    postType.value = parseInt(type)
                }
                // Runs once per load, whether or not an id was parsed.
                getPostDetail()
            }
            )
            onReady(fun() {
                // The cast to a nullable type leaves contentRef null when no element has this id.
                contentRef = getElementById("postContentWebView") as UniWebViewElement?
            }
            )
            // Cancels a pending mask timer so its callback does not run after the page is gone.
            onUnload(fun() {
                if (loadingTimer.value != null) {
                    clearTimeout(loadingTimer.value as Number)
                }
                // 页面卸载时隐藏 Loading
                hideLoading()
            }
            )
            // Returning true consumes the back press to close an open share sheet; null lets the
            // page handle back as usual.
            onBackPress(fun(options: OnBackPressOptions): Boolean? {
                if (shareVisible.value) {
                    closeShareSheet(false)
                    return true
                }
                return null
            }
            )
            // Render closure called on each redraw; it resolves the component classes and builds
            // the tree from the current ref values.
            return fun(): Any? {
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUnixComponentsClTopbarClTopbarClass)
                val _component_uni_loading = resolveEasyComponent("uni-loading", GenUniModulesUniLoadingComponentsUniLoadingUniLoadingClass)
                val _component_cl_col = resolveEasyComponent("cl-col", GenUniModulesCoolUnixComponentsClColClColClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUnixComponentsClIconClIconClass)
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUnixComponentsClRowClRowClass)
                val _component_cl_footer = resolveEasyComponent("cl-footer", GenUniModulesCoolUnixComponentsClFooterClFooterClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUnixComponentsClPageClPageClass)
                // The root holds the article layout when the post is not a video, the video
                // component when it is, and the share sheet in both cases.
                return _cE("view", _uM("class" to "flex-1"), _uA(
                    if (isTrue(!isVideo.value)) {
                        _cV(_component_cl_page, _uM("key" to 0, "class" to "flex-1 bg--bracket-start--hash-fff-bracket-end-"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_cl_topbar, _uM("color" to "#fff", "background-color" to "#39a4ff", "showBack" to true, "safeAreaTop" to true, "fixed" to true)),
                                _cE("view", _uM("class" to "px--bracket-start-32rpx-bracket-end- py--bracket-start-20rpx-bracket-end- flex-col"), _uA(
                                    _cE("text", _uM("class" to "text--bracket-start-44rpx-bracket-end- font-bold text--bracket-start--hash-333333-bracket-end-"), _tD(postItem.value?.post_title), 1),
                                    _cE("view", _uM("class" to "mt--bracket-start-20rpx-bracket-end- flex-row"), _uA(
                                        _cE("text", _uM("class" to "text--bracket-start-34rpx-bracket-end- text--bracket-start--hash-999999-bracket-end-"), _tD(postItem.value?.published_time), 1),
                                        _cE("text", _uM("class" to "text--bracket-start-34rpx-bracket-end- text--bracket-start--hash-39A4FF-bracket-end- ml--bracket-start-20rpx-bracket-end-"), _tD(postItem.value?.post_source), 1)
                                    ))
                                )),
                                if (postContent.value != null) {
                                    // Rendered only once postContent is set; tapping an item in it
                                    // goes to onItemClick for an image preview.
                                    _cE("rich-text", _uM("key" to 0, "nodes" to postContent.value, "onItemclick" to ::onItemClick, "class" to "p--bracket-start-32rpx-bracket-end- w-full"), null, 40, _uA(
                                        "nodes"
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isTrue(contentLoading.value)) {
                                    // Absolute, full-size white overlay that hides the article
                                    // body while contentLoading is true.
                                    _cE("view", _uM("key" to 1, "class" to "items-center justify-center", "style" to _nS(_uM("position" to "absolute", "top" to "0", "left" to "0", "width" to "100%", "height" to "100%", "background-color" to "#fff"))), _uA(
                                        _cV(_component_uni_loading, _uM("loading" to contentLoading.value, "text" to "加载中...", "color" to "#999"), null, 8, _uA(
                                            "loading"
                                        ))
                                    ), 4)
                                } else {
                                    _cC("v-if", true)
                                },
                                _cV(_component_cl_footer, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cV(_component_cl_row, _uM("gutter" to 12), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cV(_component_cl_col, _uM("span" to 11), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _cE("text", _uM("class" to "bg--bracket-start--hash-f5f5f5-bracket-end- rounded-full px--bracket-start-30rpx-bracket-end- py--bracket-start-20rpx-bracket-end- text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-999999-bracket-end-", "onClick" to fun(){
                                                            onComment(true)
                                                        }), "我来说两句...", 8, _uA(
                                                            "onClick"
                                                        ))
                                                    )
                                                }
                                                ), "_" to 1)),
                                                _cE(Fragment, null, RenderHelpers.renderList(actions.value, fun(action, index, __index, _cached): Any {
                                                    // One column per action, each span 3 beside the
                                                    // span-11 comment box; tapping a column calls
                                                    // onActionClick with that action.
                                                    return _cV(_component_cl_col, _uM("span" to 3, "class" to "flex flex-col items-center justify-center", "onClick" to fun(){
                                                        onActionClick(action)
                                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            if (isTrue(action["selectedIcon"] != null && isSelected(action["type"] as String))) {
                                                                _cV(_component_cl_icon, _uM("key" to 0, "name" to action["selectedIcon"], "size" to 40, "color" to action["color"] as String), null, 8, _uA(
                                                                    "name",
                                                                    "color"
                                                                ))
                                                            } else {
                                                                _cV(_component_cl_icon, _uM("key" to 1, "name" to action["icon"], "size" to 40), null, 8, _uA(
                                                                    "name"
                                                                ))
                                                            },
                                                            _cE("text", null, _tD(action["text"]), 1)
                                                        )
                                                    }
                                                    ), "_" to 2), 1032, _uA(
                                                        "onClick"
                                                    ))
                                                }
                                                ), 256)
                                            )
                                        }
                                        ), "_" to 1))
                                    )
                                }
                                ), "_" to 1))
                            )
                        }
                        ), "_" to 1))
                    } else {
                        _cC("v-if", true)
                    },
                    if (isTrue(isVideo.value)) {
                        // The video view gets like and collect flags from isLiked and isCollected,
                        // which update only when postItem changes; its like and collect handlers
                        // refetch the detail to refresh them.
                        _cV(unref(GenPagesDetailVideoClass), _uM("key" to 1, "ref_key" to "videoDetailRef", "ref" to videoDetailRef, "item" to postItem.value, "isLiked" to isLiked.value, "isCollected" to isCollected.value, "videoState" to videoState.value, "onLike" to onVideoLike, "onComment" to fun(){
                            // onShare reaches showShareSheet, so the video view's share also
                            // passes through the login check.
                            onComment()
                        }, "onCollect" to onVideoCollect, "onShare" to ::showShareSheet), null, 8, _uA(
                            "item",
                            "isLiked",
                            "isCollected",
                            "videoState",
                            "onComment"
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    _cV(
                        unref(GenComponentsShareSheetShareSheetClass), _uM("value" to shareVisible.value, "onUpdate:value" to fun(`value`: Boolean){
                            // Visibility is two-way: the sheet sets shareVisible through
                            // onUpdate:value, and its close event calls closeShareSheet with the
                            // sheet's flag.
                            shareVisible.value = `value`
                        }, "shareInfo" to shareInfo.value, "ref" to "shareSheetRef", "title" to "分享", "onClose" to ::closeShareSheet),
                        null,
                        8,
                        _uA(
                            "value",
                            "onUpdate:value",
                            "shareInfo"
                        )
                    )
                ))
            }
        }
        /**
         * Built once on first access from the app-wide GenApp.styles, with no page-specific style
         * entries.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray(), _uA(
                GenApp.styles
            ))
        }
    }
}
