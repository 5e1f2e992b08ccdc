package uni.UNI2588258

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesSettingSetting : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }
        , __ins)
        onPageShow(fun(){
            this.isLogin = userModel.isLogin()
        }
        , __ins)
    }
    open var dataList: UTSArray<UTSJSONObject> by `$data`
    open var isLogin: Boolean by `$data`
    override fun `$render`(): Any? {
        val _cache = this.`$`.renderCache
        val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUnixComponentsClTextClTextClass)
        val _component_cl_list_item = resolveEasyComponent("cl-list-item", GenUniModulesCoolUnixComponentsClListItemClListItemClass)
        with (this) {
            return _cE("scroll-view", _uM("direction" to "vertical", "class" to "bg--bracket-start--hash-F5F5F5-bracket-end- flex-1"), _uA(
                _cE("view", _uM("class" to "bg-white m--bracket-start-32rpx-bracket-end- rounded--bracket-start-20rpx-bracket-end-"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(dataList, fun(item, __key, __index, _cached): Any {
                        return _cV(_component_cl_list_item, _uM("key" to item.get("title"), "pt" to GenPagesSettingSettingItemPassThrough(), "label" to item.get("title"), "arrow" to true, "onClick" to fun(){
                            this.itemClick(item)
                        }
), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                if (item.get("content") != null) {
                                    _cV(_component_cl_text, _uM("key" to 0, "color" to "#666"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(item.get("content"))
                                        )
                                    }
), "_" to 2), 1024)
                                } else {
                                    _cC("v-if", true)
                                }
                            )
                        }
), "_" to 2), 1032, _uA(
                            "label",
                            "onClick"
                        ))
                    }
), 128)
                )),
                if (isTrue(isLogin)) {
                    _cE("button", _uM("key" to 0, "onClick" to this.logoutBtnClick, "class" to "logout-btn"), "退出登录", 8, _uA(
                        "onClick"
                    ))
                } else {
                    _cC("v-if", true)
                }
            ))
        }
    }
    open var clearCacheBtnClick = ::gen_clearCacheBtnClick_fn
    open fun gen_clearCacheBtnClick_fn() {
    }
    open var logoutBtnClick = ::gen_logoutBtnClick_fn
    open fun gen_logoutBtnClick_fn() {
        showModal(ShowModalOptions(title = "提示", content = "确定退出登录吗？", success = fun(res: UniShowModalResult){
            val confirm = res.confirm
            if (confirm) {
                userModel.logout().then(fun() {
                    toast.show(ShowToastOptions(title = "退出登录成功", icon = "success"), fun(){
                        navigateBack(NavigateBackOptions(delta = 1))
                    }
)
                }
)
            }
        }
))
    }
    open var itemClick = ::gen_itemClick_fn
    open fun gen_itemClick_fn(item: UTSJSONObject) {
        val url = item.getString("url")
        val needLogin = item.getBoolean("needLogin")
        if (needLogin ?: false) {
            userModel.checkLogin(fun(){
                if (url?.isNotEmpty() == true) {
                    navigateTo(NavigateToOptions(url = url!!))
                }
            }
)
            return
        }
        if (url?.isNotEmpty() == true) {
            if (url.startsWith("http")) {
                openWebLink(url, item.getString("title"))
                return
            }
            navigateTo(NavigateToOptions(url = url))
        }
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("logout-btn" to _pS(_uM("height" to "100rpx", "lineHeight" to "100rpx", "backgroundColor" to "#ffffff", "color" to "#39a4ff", "fontSize" to "30rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "marginTop" to "32rpx", "marginRight" to "40rpx", "marginBottom" to "32rpx", "marginLeft" to "40rpx", "borderTopWidth" to 0, "borderRightWidth" to 0, "borderBottomWidth" to 0, "borderLeftWidth" to 0)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
    override fun data(): Map<String, Any?> {
        return _uM("dataList" to _uA<UTSJSONObject>(
            GenPagesSettingSettingSecurityItem(),
            GenPagesSettingSettingAgreementItem(),
            GenPagesSettingSettingPrivacyItem()
        ), "isLogin" to false)
    }
}
