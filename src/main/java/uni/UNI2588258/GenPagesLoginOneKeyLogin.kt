/*
 * Holds five data fields. phone, slogan, privacyName and privacyUrl are copied from the query in
 * onLoad. isLogin guards against double taps and also disables the button while a login is in
 * flight. gen_login_fn calls the verify manager's login. On success it closes the manager, goes
 * back, and only then emits the token. On failure it clears isLogin and shows the error. The
 * privacy link works only when the query carried a URL.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.getUniVerifyManager
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniVerify.UniVerifyManagerLoginFail
import uts.sdk.modules.DCloudUniVerify.UniVerifyManagerLoginOptions
import uts.sdk.modules.DCloudUniVerify.UniVerifyManagerLoginSuccess

/**
 * The one-key login page the login page pushes over its SMS form with the pre-login result in its query
 * (phone, slogan, name, link). Its button logs in with the carrier and hands the carrier's access token to the
 * login page through the "OneKeyloginSuccess" event; "其他方式登录" goes back to the SMS form.
 */
open class GenPagesLoginOneKeyLogin : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(options: OnLoadOptions){
            // Any missing query value becomes "", so the texts render empty rather than failing.
            this.phone = options["phone"] ?: ""
            this.slogan = options["slogan"] ?: ""
            this.privacyName = options["name"] ?: ""
            this.privacyUrl = options["link"] ?: ""
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        // cl-button is looked up by tag name, with the cool-unix button class as the fallback.
        val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUnixComponentsClButtonClButtonClass)
        return _cE("view", _uM("class" to "one-key-login flex-1"), _uA(
            _cE("text", _uM("class" to "one-key-login--phone"), _tD(_ctx.phone), 1),
            _cE("text", _uM("class" to "one-key-login--slogan"), _tD(_ctx.slogan), 1),
            _cV(_component_cl_button, _uM("pt" to object : UTSJSONObject() {
                // Picked up through the button's pt, which adds this class to the button itself.
                var className = "one-key-login--button"
            }, "border" to false, "size" to "normal", "disabled" to _ctx.isLogin, "onClick" to _ctx.login), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(
                    _tD("本机号码一键登录")
                )
            }), "_" to 1), 8, _uA(
                "disabled",
                "onClick"
            )),
            _cE("text", _uM("class" to "one-key-login--other", "onClick" to _ctx.otherLogin), "其他方式登录", 8, _uA(
                "onClick"
            )),
            _cE("text", _uM("class" to "one-key-login--privacy"), _uA(
                "登录即同意",
                _cE("text", _uM("class" to "one-key-login--link", "onClick" to _ctx.openPrivacy), _tD(_ctx.privacyName), 9, _uA(
                    "onClick"
                ))
            ))
        ))
    }
    open var phone: String by `$data`
    open var slogan: String by `$data`
    open var privacyName: String by `$data`
    open var privacyUrl: String by `$data`
    /**
     * True from the first tap until a failure; on success the page leaves with it still set.
     */
    open var isLogin: Boolean by `$data`
    /**
     * The handlers are held as properties so the render can bind them directly as click listeners.
     */
    open var login = ::gen_login_fn
    open var otherLogin = ::gen_otherLogin_fn
    open var openPrivacy = ::gen_openPrivacy_fn
    override fun `data`(): Map<String, Any?> {
        return _uM("phone" to "", "slogan" to "", "privacyName" to "", "privacyUrl" to "", "isLogin" to false)
    }
    /**
     * Logs in with the carrier over the pre-login the login page made. On success this page closes and the
     * access token goes to the login page, which sends it to the server as the "local" login; a failure is
     * shown and the page stays.
     */
    open fun gen_login_fn() {
        // A second tap while a login is running is ignored.
        if (this.isLogin) {
            return
        }
        // Set before the call, so the disabled binding applies at once.
        this.isLogin = true
        val manager = getUniVerifyManager()
        manager.login(UniVerifyManagerLoginOptions(success = fun(res: UniVerifyManagerLoginSuccess){
            // The manager is closed before leaving the page.
            manager.close()
            // Goes back first and emits second. The token therefore reaches the login page's
            // listener once that page is on top.
            navigateBack(NavigateBackOptions(delta = 1))
            uni__emit("OneKeyloginSuccess", res.accessToken)
        }, fail = fun(err: UniVerifyManagerLoginFail){
            // Clearing the flag re-enables the button so the user can try again.
            this.isLogin = false
            // The carrier's errMsg is shown as is, with no icon.
            showToast(ShowToastOptions(title = err.errMsg, icon = "none"))
        }))
    }
    open fun gen_otherLogin_fn() {
        // Goes back one page without logging in.
        navigateBack(NavigateBackOptions(delta = 1))
    }
    open fun gen_openPrivacy_fn() {
        // With no link in the query, tapping the privacy name does nothing.
        if (this.privacyUrl != "") {
            openWebLink(this.privacyUrl, this.privacyName)
        }
    }
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Sizes here are plain numbers, unlike the rpx strings used by the about and
                // privacy pages.
                return _uM("one-key-login" to _pS(_uM("backgroundColor" to "#ffffff", "paddingTop" to 60, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20, "alignItems" to "center")), "one-key-login--phone" to _pS(_uM("marginTop" to 60, "fontSize" to 26, "fontWeight" to "700", "color" to "#333333")), "one-key-login--slogan" to _pS(_uM("marginTop" to 10, "fontSize" to 12, "color" to "#999999")), "one-key-login--button" to _pS(_uM("marginTop" to 40, "width" to "100%", "height" to 52, "backgroundColor" to "#39A4FF", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "one-key-login--other" to _pS(_uM("marginTop" to 20, "fontSize" to 14, "color" to "#666666")), "one-key-login--privacy" to _pS(_uM("marginTop" to 40, "fontSize" to 12, "color" to "#999999")), "one-key-login--link" to _pS(_uM("fontSize" to 12, "color" to "#39bfFF")))
            }
    }
}
