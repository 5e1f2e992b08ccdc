package uni.UNI2588258

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.setNavigationBarColor as uni_setNavigationBarColor
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.Map
import io.dcloud.uts.*
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesProfileProfile : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop)
        }, __ins)
        onLoad(fun(options: OnLoadOptions){
            uni_setNavigationBarColor(SetNavigationBarColorOptions("#000000", "#f5f5f5"))
            this.userInfo = userModel.getUserInfo()
            this.getAvatarList()
        }, __ins)
        onBackPress(fun(options: OnBackPressOptions): Boolean? {
            if (this.popupShow) {
                this.popupShow = false
                return true
            }
            return null
        }, __ins)
    }
    open var changeAvatar = ::gen_changeAvatar_fn
    open fun gen_changeAvatar_fn() {
        val avatar = this.avatarList.find(fun(item): Boolean {
            return numberEquals(item.value, this.selectedAvatar)
        })
        if (avatar == null) {
            uni_showToast(ShowToastOptions(title = "请选择头像", icon = "none"))
            return
        }
        userModel.exchangeAvatar(avatar.value).then(fun(result){
            uni_showToast(ShowToastOptions(title = "更换成功", icon = "success"))
            this.userInfo!!.avatar = avatar.url
            userModel.setUserInfo(this.userInfo)
            this.popupShow = false
        }).`catch`(fun(error){
            uni_showToast(ShowToastOptions(title = "更换失败，请稍后重试", icon = "none"))
        })
    }
    
    open var getAvatarList = ::gen_getAvatarList_fn
    open fun gen_getAvatarList_fn() {
        myRequest.post<Result<UTSArray<AvatarItem>>>("/api/portal/user/getAvatars", UTSJSONObject()).then(fun(res){
            val list = res.data?.data
            if (list != null) {
                this.avatarList = list
            }
            this.selectedAvatar = this.avatarList.find(fun(item): Boolean {
                return item.url == this.userInfo?.avatar
            })?.value ?: 0
        }).`catch`(fun(error){
            uni_showToast(ShowToastOptions(title = "头像获取失败，请稍后重试", icon = "none"))
        })
    }
    
    open var editClick = ::gen_editClick_fn
    open fun gen_editClick_fn(type: String) {
        if (type == "bindPhone") {
            uni_showModal(ShowModalOptions(title = "更换绑定手机号？", content = "一个账号30天内只能更换一次手机号", showCancel = true, cancelText = "取消", confirmText = "继续更换", success = fun(result: UniShowModalResult){
                if (result.confirm) {
                    uni_navigateTo(NavigateToOptions(url = "/pages/profile/edit?type=" + type))
                }
            }))
            return
        }
        if (type == "avatar") {
            this.popupShow = true
            return
        }
        uni_navigateTo(NavigateToOptions(url = "/pages/profile/edit?type=" + type))
    }
    
    open var userInfo: UserInfo? by `$data`
    
    open var avatarList: UTSArray<AvatarItem> by `$data`
    
    open var popupShow: Boolean by `$data`
    
    open var selectedAvatar: Number by `$data`
    
    open var isBtnDisabled: Boolean by `$data`
    
    open var getGenderText: String by `$data`
    
    override fun `data`(): Map<String, Any?> {
        return _uM("userInfo" to null, "avatarList" to _uA<AvatarItem>(), "popupShow" to false, "selectedAvatar" to 0, "isBtnDisabled" to false, "getGenderText" to computed<String>(fun(): String {
            val sex = this.userInfo?.sex
            if (numberEquals(sex, 1)) {
                return "男"
            }
            if (numberEquals(sex, 2)) {
                return "女"
            }
            return "未知"
        }
        ))
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUnixComponentsClTextClTextClass)
        val _component_cl_list_item = resolveEasyComponent("cl-list-item", GenUniModulesCoolUnixComponentsClListItemClListItemClass)
        val _component_cl_avatar = resolveEasyComponent("cl-avatar", GenUniModulesCoolUnixComponentsClAvatarClAvatarClass)
        val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUnixComponentsClIconClIconClass)
        val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUnixComponentsClRowClRowClass)
        val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUnixComponentsClButtonClButtonClass)
        val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUnixComponentsClPopupClPopupClass)
        return _cE("view", _uM("style" to _nS(_uM("flex" to "1")), "class" to "bg--bracket-start--hash-f5f5f5-bracket-end-"), _uA(
            _cE("view", _uM("class" to "bg-white m--bracket-start-14px-bracket-end- rounded--bracket-start-10px-bracket-end-"), _uA(
                _cV(_component_cl_list_item, _uM("pt" to object : UTSJSONObject() {
                    var className = "item"
                }, "label" to "昵称", "arrow" to true, "onClick" to fun(){
                    _ctx.editClick("nickname")
                }
                ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_cl_text, _uM("color" to "#666"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _tD(_ctx.userInfo?.user_nickname)
                            )
                        }), "_" to 1))
                    )
                }), "_" to 1), 8, _uA(
                    "onClick"
                )),
                _cV(_component_cl_list_item, _uM("pt" to object : UTSJSONObject() {
                    var className = "item"
                }, "label" to "头像", "arrow" to true, "onClick" to fun(){
                    _ctx.editClick("avatar")
                }
                ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("image", _uM("src" to _ctx.userInfo?.avatar, "class" to "w--bracket-start-30px-bracket-end- h--bracket-start-30px-bracket-end- rounded-full bg--bracket-start--hash-f5f5f5-bracket-end-"), null, 8, _uA(
                            "src"
                        ))
                    )
                }), "_" to 1), 8, _uA(
                    "onClick"
                )),
                _cV(_component_cl_list_item, _uM("pt" to object : UTSJSONObject() {
                    var className = "item"
                }, "label" to "性别", "arrow" to true, "onClick" to fun(){
                    _ctx.editClick("gender")
                }
                ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_cl_text, _uM("color" to "#666"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _tD(_ctx.getGenderText)
                            )
                        }), "_" to 1))
                    )
                }), "_" to 1), 8, _uA(
                    "onClick"
                )),
                _cV(_component_cl_list_item, _uM("pt" to object : UTSJSONObject() {
                    var className = "item"
                }, "label" to "手机号", "arrow" to true, "onClick" to fun(){
                    _ctx.editClick("bindPhone")
                }
                ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_cl_text, _uM("type" to "phone", "color" to "#666", "mask" to "", "value" to _ctx.userInfo?.mobile), null, 8, _uA(
                            "value"
                        ))
                    )
                }), "_" to 1), 8, _uA(
                    "onClick"
                ))
            )),
            _cV(_component_cl_popup, _uM("modelValue" to _ctx.popupShow, "onUpdate:modelValue" to fun(`$event`: Boolean){
                _ctx.popupShow = `$event`
            }
            , "showHeader" to false, "maskClosable" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(
                    _cE("view", _uM("class" to "popup-content p--bracket-start-40rpx-bracket-end-"), _uA(
                        _cV(_component_cl_text, _uM("class" to "text--bracket-start-16px-bracket-end- text--bracket-start--hash-333-bracket-end- text-center py--bracket-start-32rpx-bracket-end-"), _uM("default" to withSlotCtx(fun(): UTSArray<String> {
                            return _uA(
                                " 请选择头像 "
                            )
                        }), "_" to 1)),
                        _cV(_component_cl_row, _uM("class" to "justify-between"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(_ctx.avatarList, fun(item, __key, __index, _cached): Any {
                                    return _cE("view", _uM("class" to "avatar-item items-center", "key" to item.value, "onClick" to fun(){
                                        _ctx.selectedAvatar = item.value
                                    }
                                    ), _uA(
                                        _cV(_component_cl_avatar, _uM("pt" to object : UTSJSONObject() {
                                            var className = if (numberEquals(item.value, _ctx.selectedAvatar)) "active" else "inactive"
                                        }, "size" to 120, "src" to item.url, "rounded" to true), null, 8, _uA(
                                            "pt",
                                            "src"
                                        )),
                                        if (numberEquals(item.value, _ctx.selectedAvatar)) {
                                            _cV(_component_cl_icon, _uM("key" to 0, "pt" to object : UTSJSONObject() {
                                                var className = "checkbox"
                                            }, "size" to 36, "name" to "checkbox-circle-fill", "color" to "#39a4ff"))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ), 8, _uA(
                                        "onClick"
                                    ))
                                }), 128)
                            )
                        }), "_" to 1)),
                        _cV(_component_cl_button, _uM("pt" to object : UTSJSONObject() {
                            var className = "confirm-btn"
                        }, "hover-class" to "btn--hover", "border" to false, "size" to "normal", "onClick" to _ctx.changeAvatar, "disabled" to _ctx.isBtnDisabled), _uM("default" to withSlotCtx(fun(): UTSArray<String> {
                            return _uA(
                                " 立即更改 "
                            )
                        }), "_" to 1), 8, _uA(
                            "onClick",
                            "disabled"
                        ))
                    ))
                )
            }), "_" to 1), 8, _uA(
                "modelValue",
                "onUpdate:modelValue"
            ))
        ), 4)
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                GenPagesProfileProfile.styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("popup-content" to _pS(_uM("!backgroundImage" to "linear-gradient(180deg, #eaf9ff 0%, #fafafa 100%)", "!backgroundColor" to "rgba(0,0,0,0)")), "avatar-item" to _uM("" to _uM("position" to "relative"), ".inactive" to _uM("borderTopWidth" to "4rpx", "borderRightWidth" to "4rpx", "borderBottomWidth" to "4rpx", "borderLeftWidth" to "4rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(0,0,0,0)", "borderRightColor" to "rgba(0,0,0,0)", "borderBottomColor" to "rgba(0,0,0,0)", "borderLeftColor" to "rgba(0,0,0,0)"), ".active" to _uM("borderTopWidth" to "4rpx", "borderRightWidth" to "4rpx", "borderBottomWidth" to "4rpx", "borderLeftWidth" to "4rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#39a4ff", "borderRightColor" to "#39a4ff", "borderBottomColor" to "#39a4ff", "borderLeftColor" to "#39a4ff")), "checkbox" to _uM(".avatar-item " to _uM("position" to "absolute", "bottom" to 0, "right" to 0)), "confirm-btn" to _pS(_uM("width" to "100%", "height" to 52, "backgroundColor" to "#39A4FF", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "opacity" to 1)), "btn--hover" to _pS(_uM("backgroundColor" to "#2686da")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = _uA<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
