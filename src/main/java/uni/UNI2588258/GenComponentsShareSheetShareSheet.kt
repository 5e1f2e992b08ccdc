/*
 * Renders a popup that lets a logged-in user share an article to a WeChat chat or WeChat Moments,
 * or copy its title and link. The value prop is mirrored into internalVisible by an immediate
 * watch, and the popup reports back through onClose, which emits update:value. Tapping an option
 * calls onShare, which either copies to the clipboard or compresses the thumbnail and passes the
 * merged share data to the WXUtil created on mount. A completed share posts the article id to the
 * share counter and emits close, and the WXUtil is released on unmount.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.getFileSystemManager
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.setClipboardData
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniClipboard.IClipBoardError
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenComponentsShareSheetShareSheet : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    /**
     * Two-way visibility flag: parent changes arrive through the watch in setup, and closing is
     * reported by emitting update:value.
     */
    open var value: Boolean by `$props`
    /**
     * Defaults to an empty object, so id, link and title may all be null; onShare requires link
     * and syncShareCount requires id.
     */
    open var shareInfo: ShareParams by `$props`
    companion object {
        var setup: (GenComponentsShareSheetShareSheet) -> Any? = fun(props: GenComponentsShareSheetShareSheet): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenComponentsShareSheetShareSheet
            val _cache = __ins.renderCache
            // Local copy of value, so the popup can hide itself through onUpdate:modelValue before
            // the parent updates value.
            val internalVisible: Ref<Boolean> = ref(false)
            // The array order is the display order; onShare treats type "link" as a copy and sends
            // any other type except "wechat" to the Timeline scene.
            val options: Ref<UTSArray<ShareItem>> = ref(_uA(ShareItem(type = "wechat", text = "微信", icon = "/static/share/ic-share-wechat.png"), ShareItem(type = "wechat-moments", text = "微信朋友圈", icon = "/static/share/ic-share-wx-moments.png"), ShareItem(type = "link", text = "复制链接", icon = "/static/share/ic-share-link.png")))
            // immediate = true copies the starting prop during setup, so a sheet created with
            // value true opens at once.
            watch(computed(fun(): Boolean {
                return props.value
            }
            ), fun(newVal: Boolean){
                internalVisible.value = newVal
            }
            , WatchOptions(immediate = true)
            )
            // Runs when cl-popup reports a close, including a mask tap since maskClosable is true;
            // emitting update:value false keeps the parent's value in line with the hidden popup.
            val onClose = fun(){
                internalVisible.value = false
                __ins.emit("update:value", false)
            }
            // "close" carries whether the sheet closes after a share (true) or a cancel (false)
            fun closeShareSheet(shared: Boolean = true) {
                // Emits only the close event; it changes neither internalVisible nor value.
                __ins.emit("close", shared)
            }
            // Posts the article id to the share endpoint; the response is only logged in debug
            // mode and does not affect the sheet.
            val syncShareCount = fun(){
                if (props.shareInfo?.id == null) {
                    return
                }
                // The object's id field becomes the request body.
                val data: UTSJSONObject = object : UTSJSONObject() {
                    var id: Number? = props.shareInfo?.id
                }
                myRequest.post<Result<Any>>("/api/portal/articles/doShare", data).then(fun(res: LimeRequestResponse<Result<Any>>){
                    if (isDebug()) {
                        console.log("syncShareCount::", res)
                    }
                }
                )
            }
            var wxUtil: Ref<WXUtil?> = ref(null)
            // Set on mount, not during setup; while it is null, the ?. call in onShare skips the
            // WeChat share.
            onMounted(fun(){
                wxUtil.value = useWXUtil(isDebug())
            }
            )
            onUnmounted(fun(){
                // Dismisses any loading indicator still showing when the sheet goes away.
                hideLoading()
                wxUtil.value?.release()
            }
            )
            val copyToClipboard = fun(){
                // Example: title "News" and link "x" give "News\nx"; a null title gives "\nx".
                val text = "" + (props.shareInfo?.title ?: "") + "\n" + (props.shareInfo?.link ?: "")
                setClipboardData(SetClipboardDataOptions(data = text, success = fun(_: SetClipboardDataSuccess){
                    showToast(ShowToastOptions(title = "已复制到剪贴板", icon = "none"))
                    // Counting and closing happen only on success; a failed copy shows the error
                    // toast and leaves the sheet open.
                    syncShareCount()
                    closeShareSheet()
                }
                , fail = fun(_: IClipBoardError){
                    showToast(ShowToastOptions(title = "复制失败", icon = "error"))
                }
                ))
            }
            val onShare = fun(item: ShareItem){
                // The whole flow runs inside this callback, so nothing happens until the login
                // check passes.
                userModel.checkLogin(fun(){
                    // A missing link stops every option, including copy, and no count is posted.
                    if (props.shareInfo?.link == null) {
                        showToast(ShowToastOptions(title = "没有可分享链接", icon = "none"))
                        return
                    }
                    if (item.type == "link") {
                        copyToClipboard()
                        return
                    }
                    // Only the two WeChat items reach this point, because "link" returned above.
                    val scene = if (item.type == "wechat") shareScene["Wechat"] else shareScene["Timeline"]
                    // Falls back to the bundled logo when no thumbnail is set; the share continues
                    // only in the callback, which receives the compressed file's path.
                    handleShareImage(props.shareInfo.thumbImageUrl ?: "/static/share-logo.png", fun(compressedPath: String){
                        if (isDebug()) {
                            console.log("压缩图片成功:", compressedPath)
                            var fs = getFileSystemManager()
                        }
                        // Writes into the shareInfo object itself, so a later share from the same
                        // sheet passes the compressed path back in as the thumbnail.
                        props.shareInfo.thumbImageUrl = compressedPath
                        // assign copies shareInfo's fields into a new empty object and then adds
                        // scene, so scene is sent without being stored on shareInfo.
                        wxUtil.value?.shareToWeChat(UTSJSONObject.assign<ShareParams>(UTSJSONObject(), props.shareInfo, object : UTSJSONObject() {
                            var scene = scene
                        }), fun(success: Boolean){
                            // A share that reports false does nothing more: no count is posted and
                            // no close is emitted.
                            if (success) {
                                syncShareCount()
                                closeShareSheet()
                            }
                        }
                        )
                    }
                    )
                }
                )
            }
            return fun(): Any? {
                val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUnixComponentsClPopupClPopupClass)
                // modelValue and onUpdate:modelValue bind the popup to internalVisible, while the
                // onClose prop separately tells the parent through update:value.
                return _cV(_component_cl_popup, _uM("modelValue" to internalVisible.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    internalVisible.value = `$event`
                }
                , "ref" to "shareSheetRef", "title" to "分享", "showHeader" to false, "maskClosable" to true, "onClose" to onClose), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(_cE("text", _uM("class" to "mt--bracket-start-40rpx-bracket-end- px--bracket-start-32rpx-bracket-end- text--bracket-start-34rpx-bracket-end- text--bracket-start--hash-333-bracket-end- font-bold"), "分享到："), _cE("view", _uM("class" to "mt--bracket-start-40rpx-bracket-end- flex-row flex-wrap items-center"), _uA(_cE(Fragment, null, RenderHelpers.renderList(options.value, fun(item, __index, __rowIndex, _cached): Any {
                        // Each option cell forwards its own item to onShare.
                        return _cE("view", _uM("class" to "p--bracket-start-32rpx-bracket-end- items-center justify-center", "onClick" to fun(){
                            onShare(item)
                        }
                        ), _uA(_cE("image", _uM("class" to "w--bracket-start-120rpx-bracket-end- h--bracket-start-120rpx-bracket-end-", "src" to item.icon), null, 8 /* PROPS */, _uA(
                            "src"
                        )), _cE("text", _uM("class" to "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-333-bracket-end- mt--bracket-start-20rpx-bracket-end-"), _tD(item.text), 1 /* TEXT */)), 8 /* PROPS */, _uA(
                            "onClick"
                        ))
                    }
                    ), 256 /* UNKEYED_FRAGMENT */))), _cE("button", _uM("class" to "share-btn", "onClick" to fun(){
                        // false marks this close as a cancel, unlike the closeShareSheet() calls
                        // made after a share.
                        closeShareSheet(false)
                    }
                    ), "取消", 8 /* PROPS */, _uA(
                        "onClick"
                    )))
                }
                ), "_" to 1 /* STABLE */), 8 /* PROPS */, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                ))
            }
        }
        ;
        /**
         * Normalized once on first access from styles0, which holds only the cancel button's
         * share-btn style.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("share-btn" to _pS(_uM("height" to "80rpx", "marginTop" to "40rpx", "marginRight" to "40rpx", "marginBottom" to 0, "marginLeft" to "40rpx", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "fontSize" to "28rpx", "color" to "#666666", "lineHeight" to "80rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The parent receives update:value from onClose and close from closeShareSheet.
         */
        var emits: Map<String, Any?> = _uM("update:value" to null, "share" to null, "close" to null)
        /**
         * The shareInfo default is a factory, so each instance without the prop gets its own empty
         * object.
         */
        var props = _nP(_uM("value" to _uM("type" to "Boolean", "default" to false), "shareInfo" to _uM("type" to "ShareParams", "default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        }
        )))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "value",
            "shareInfo"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
