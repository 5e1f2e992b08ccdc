/*
 * Drives the login screen: an SMS-code form, a consent checkbox for the user agreement and privacy
 * policy, a popup that gates the WeChat login helper, and an optional operator one-key login flow.
 * The lifecycle hooks run in order: onLoad reads URLs and the one-key flag from app.globalData,
 * starts a pre-login and subscribes to the "OneKeyloginSuccess" event; onReady then opens the
 * one-key page; onUnload stops the countdown and unsubscribes. The render function reads reactive
 * fields declared with the `$data` delegate, whose defaults and computed countdown label come from
 * data(), and sends taps to the gen_*_fn methods through function-reference fields. The SMS,
 * one-key token and WeChat paths each end in closeLogin once they report success.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.setNavigationBarColor
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.getUniVerifyManager
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NavigateToFail
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarColorOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts._uM
import io.dcloud.uts._uA
import io.dcloud.uts.setInterval
import io.dcloud.uts.clearInterval
import io.dcloud.uts.numberEquals
import io.dcloud.uts.dec
import io.dcloud.uts.compareTo
import io.dcloud.uts.toString
import io.dcloud.uts._uO

import uts.sdk.modules.DCloudUniCloudClient.UniCloudError
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniVerify.UniVerifyManagerPreLoginFail
import uts.sdk.modules.DCloudUniVerify.UniVerifyManagerPreLoginOptions
import uts.sdk.modules.DCloudUniVerify.UniVerifyManagerPreLoginSuccess
import uts.sdk.modules.DCloudUniVerify.UniverifyManager

/**
 * Page component: the constructor registers its lifecycle hooks against __ins, and `$render`
 * builds the view tree from the current field values.
 */
open class GenPagesLoginLogin : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        // Each page scroll passes its scrollTop to the shared scroller's emit, so listeners
        // elsewhere can react to this page's scrolling.
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop)
        }
        , __ins);
        onLoad(fun(options: OnLoadOptions){
            // The agreement and privacy URLs come from app-wide data. If either is null or empty,
            // openLink ignores taps on that link.
            this.agreementUrl = app.globalData.agreementUrl
            this.privacyUrl = app.globalData.privacyUrl
            setNavigationBarColor(SetNavigationBarColorOptions(frontColor = "#000000", backgroundColor = "#ffffff"))
            // The one-key flag is read once, here. When it is true, a manager is fetched and
            // pre-login starts now, so its result may be ready by the time onReady runs.
            this.oneKeyLoginEnable = app.globalData.oneKeyLoginEnable
            if (this.oneKeyLoginEnable) {
                this.uniVerifyManager = getUniVerifyManager()
                this.preLogin()
            }
            // The one-key page reports success through this global event. Only a String payload
            // counts as a token; any other value returns without logging in. The token goes into
            // the phone slot of loginWithType, with type "local" and no code.
            `$on`("OneKeyloginSuccess", fun(res: Any?) {
                console.log("OneKeyloginSuccess::", res)
                val token = res as? String ?: return
                this.loginWithType("local", token)
            })
            // The WeChat helper is built with the debug flag. Until this assignment, wechatLogin's
            // call on it does nothing.
            this.weChat = useWXUtil(isDebug())
        }
        , __ins);
        onMounted(fun(){}
        , __ins);
        onReady(fun(){
            // This runs after onLoad, so openOneKeyLogin can reuse a pre-login that has already
            // succeeded; otherwise it starts another one.
            if (this.oneKeyLoginEnable) {
                this.openOneKeyLogin()
            }
        }
        , __ins);
        onUnload(fun(){
            // Stops a running countdown so its callback no longer writes to this page after
            // unload, then drops the event subscription added in onLoad.
            if (this.verifyCodeTimer != null) {
                clearInterval(this.verifyCodeTimer!!)
            }
            `$off`("OneKeyloginSuccess", null)
        }
        , __ins);
    }
    override fun `$render`(): Any? {
        val _ctx = this
        // Each component is resolved by its tag name to its generated class before the tree is
        // built.
        val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
        val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUnixComponentsClTopbarClTopbarClass)
        val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUnixComponentsClInputClInputClass)
        val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUnixComponentsClButtonClButtonClass)
        val _component_cl_checkbox = resolveEasyComponent("cl-checkbox", GenUniModulesCoolUnixComponentsClCheckboxClCheckboxClass)
        val _component_cl_footer = resolveEasyComponent("cl-footer", GenUniModulesCoolUnixComponentsClFooterClFooterClass)
        val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUnixComponentsClPopupClPopupClass)
        return _cE("view", _uM("class" to "login flex-1"), _uA(
            _cV(_component_cl_topbar, _uM("title" to "", "showBack" to false, "safeAreaTop" to true, "fixed" to true), _uM("prepend" to withSlotCtx(fun(): UTSArray<Any> {
                // The close icon in the top bar's prepend slot calls closeLogin, which goes back
                // one page without logging in.
                return _uA(
                    _cV(_component_uni_icons, _uM("class" to "mx--bracket-start-10px-bracket-end-", "type" to "closeempty", "size" to "24", "color" to "#333", "onClick" to _ctx.closeLogin), null, 8, _uA(
                        "onClick"
                    ))
                )
            }), "_" to 1)),
            _cE("view", _uM("class" to "mx--bracket-start-20px-bracket-end- mt--bracket-start-50px-bracket-end-"), _uA(
                _cE("text", _uM("class" to "login--title"), "短信验证码登录"),
                _cE("text", _uM("class" to "login--input-title mt--bracket-start-50px-bracket-end-"), "手机号码"),
                _cV(_component_cl_input, _uM("pt" to object : UTSJSONObject() {
                    var className = "login--input"
                    var inner = object : UTSJSONObject() {
                        var className = "login--input-inner"
                    }
                }, "border" to false, "placeholder" to "请输入手机号", "type" to "tel", "maxlength" to 11, "disabled" to _ctx.isLogin, "modelValue" to _ctx.phoneInput, "onUpdate:modelValue" to fun(`$event`: String){
                    // Two-way binding: each edit writes the new text back to phoneInput. Input is
                    // capped at 11 characters, and the field's disabled state follows isLogin.
                    _ctx.phoneInput = `$event`
                }
                ), _uM("prepend" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "flex flex-row items-center mx--bracket-start-14px-bracket-end- h-full"), _uA(
                            _cE("text", null, "+86"),
                            _cE("view", _uM("class" to "my-line-v h-3-slash-5 bg--bracket-start--hash-ccc-bracket-end-", "style" to _nS(_uM("margin-left" to "14px"))), null, 4)
                        ))
                    )
                }), "_" to 1), 8, _uA(
                    "disabled",
                    "modelValue",
                    "onUpdate:modelValue"
                )),
                _cE("text", _uM("class" to "login--input-title mt--bracket-start-20px-bracket-end-"), "验证码"),
                _cV(_component_cl_input, _uM("pt" to object : UTSJSONObject() {
                    var className = "login--input"
                    var inner = object : UTSJSONObject() {
                        var className = "login--input-inner"
                    }
                }, "border" to false, "placeholder" to "请输入验证码", "type" to "number", "maxlength" to 6, "disabled" to _ctx.isLogin, "modelValue" to _ctx.verifyCode, "onUpdate:modelValue" to fun(`$event`: String){
                    // Same binding for the code field, capped at 6 characters.
                    _ctx.verifyCode = `$event`
                }
                ), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                    // The append slot shows the send-code label. The disabled class turns it grey
                    // while a countdown runs. Taps go to getVerifyCode, which ignores them while
                    // verifyCodeDisabled is true.
                    return _uA(
                        _cE("view", _uM("class" to "h-full flex flex-row items-center"), _uA(
                            _cE("view", _uM("class" to "my-line-v h--bracket-start-30px-bracket-end- m--bracket-start-10px-bracket-end- bg--bracket-start--hash-ccc-bracket-end-"), null),
                            _cE("text", _uM("class" to _nC(_uA(
                                "login--verify-code",
                                _uM("disabled" to _ctx.verifyCodeDisabled)
                            )), "onClick" to _ctx.getVerifyCode), _tD(_ctx.verifyCodeCountdownText), 11, _uA(
                                "onClick"
                            ))
                        ))
                    )
                }), "_" to 1), 8, _uA(
                    "disabled",
                    "modelValue",
                    "onUpdate:modelValue"
                )),
                _cV(_component_cl_button, _uM("pt" to object : UTSJSONObject() {
                    // The submit button runs uniLogin, which checks every field and consent before
                    // it calls loginWithType.
                    var className = "login--button"
                }, "hover-class" to "btn--hover", "border" to false, "size" to "normal", "onClick" to _ctx.uniLogin, "disabled" to _ctx.isLoginBtnDisabled), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _tD("立即登录")
                    )
                }), "_" to 1), 8, _uA(
                    "onClick",
                    "disabled"
                ))
            )),
            _cE("view", _uM("class" to "flex flex-row items-center m--bracket-start-20px-bracket-end-"), _uA(
                _cV(_component_cl_checkbox, _uM("pt" to object : UTSJSONObject() {}, "modelValue" to _ctx.privacyChecked, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    // The checkbox writes its state to privacyChecked, which checkLoginParams
                    // requires before an SMS login.
                    _ctx.privacyChecked = `$event`
                }
                , "activeIcon" to "checkbox-circle-fill", "inactiveIcon" to "checkbox-blank-circle-line", "onChange" to _ctx.checkPrivacy), null, 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "onChange"
                )),
                _cE("view", _uM("ref" to "privacyRef", "class" to "flex-1 flex flex-row"), _uA(
                    _cE("text", _uM("class" to "text--bracket-start-14px-bracket-end- text--bracket-start--hash-999-bracket-end-"), _uA(
                        "已阅读并同意",
                        _cE("text", _uM("class" to "text--bracket-start--hash-39bfFF-bracket-end- text--bracket-start-14px-bracket-end-", "onClick" to _ctx.openUserAgreement), _tD(_ctx.userAgreement), 9, _uA(
                            "onClick"
                        )),
                        "和",
                        _cE("text", _uM("class" to "text--bracket-start--hash-39bfFF-bracket-end- text--bracket-start-14px-bracket-end-", "onClick" to _ctx.openPrivacy), _tD(_ctx.privacyNodeText), 9, _uA(
                            "onClick"
                        ))
                    ))
                ), 512)
            )),
            _cV(_component_cl_footer, _uM("pt" to object : UTSJSONObject() {}), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                // A tap anywhere in the footer block opens the consent popup; it does not start
                // WeChat login directly.
                return _uA(
                    _cE("view", _uM("class" to "items-center justify-center", "onClick" to _ctx.openWechatLoginPopup), _uA(
                        _cE("text", _uM("class" to "text--bracket-start-14px-bracket-end- text--bracket-start--hash-999-bracket-end-"), "—— 其他方式登录 ——"),
                        _cE("view", _uM("class" to "my--bracket-start-60rpx-bracket-end- w--bracket-start-120rpx-bracket-end- h--bracket-start-120rpx-bracket-end- bg--bracket-start--hash-07B804-bracket-end- rounded-full items-center justify-center"), _uA(
                            _cV(_component_uni_icons, _uM("type" to "weixin", "size" to "50", "color" to "#fff"))
                        ))
                    ), 8, _uA(
                        "onClick"
                    ))
                )
            }), "_" to 1)),
            _cV(_component_cl_popup, _uM("modelValue" to _ctx.isWechatLoginPopupShow, "onUpdate:modelValue" to fun(`$event`: Boolean){
                // Popup visibility is bound both ways to isWechatLoginPopupShow. The disagree
                // button only closes the popup. The agree button calls wechatLogin, which closes
                // it and starts the WeChat flow.
                _ctx.isWechatLoginPopupShow = `$event`
            }
            , "show-header" to false, "direction" to "center", "size" to "80%"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(
                    _cE("view", _uM("class" to "bg--bracket-start--hash-fff-bracket-end- rounded--bracket-start-20rpx-bracket-end-"), _uA(
                        _cE("text", _uM("class" to "text--bracket-start-16px-bracket-end- text--bracket-start--hash-333-bracket-end- text-center font-bold mt--bracket-start-40rpx-bracket-end-"), "阅读并同意以下协议"),
                        _cE("text", _uM("class" to "text--bracket-start-14px-bracket-end- text--bracket-start--hash-999-bracket-end- m--bracket-start-40rpx-bracket-end-"), _uA(
                            " 为了保证您的个人信息安全，使用登录功能需要先阅读并同意 ",
                            _cE("text", _uM("class" to "text--bracket-start--hash-39bfFF-bracket-end- text--bracket-start-14px-bracket-end-", "onClick" to _ctx.openUserAgreement), _tD(_ctx.userAgreement), 9, _uA(
                                "onClick"
                            )),
                            " 和 ",
                            _cE("text", _uM("class" to "text--bracket-start--hash-39bfFF-bracket-end- text--bracket-start-14px-bracket-end-", "onClick" to _ctx.openPrivacy), _tD(_ctx.privacyNodeText), 9, _uA(
                                "onClick"
                            ))
                        )),
                        _cE("view", _uM("class" to "my-line-h w-full")),
                        _cE("view", _uM("class" to "flex flex-row items-center justify-center"), _uA(
                            _cE("button", _uM("class" to "flex-1 h--bracket-start-88rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- text--bracket-start-14px-bracket-end- text--bracket-start--hash-999-bracket-end- no-border no-outline", "hover-class" to "dialog-btn-hover", "onClick" to _ctx.closeWechatLoginPopup), " 不同意 ", 8, _uA(
                                "onClick"
                            )),
                            _cE("view", _uM("class" to "my-line-v h-full")),
                            _cE("button", _uM("class" to "flex-1 h--bracket-start-88rpx-bracket-end- bg--bracket-start--hash-fff-bracket-end- text--bracket-start-14px-bracket-end- text--bracket-start--hash-07B804-bracket-end- no-border no-outline", "hover-class" to "dialog-btn-hover", "onClick" to _ctx.wechatLogin), " 已阅读并同意 ", 8, _uA(
                                "onClick"
                            ))
                        ))
                    ))
                )
            }), "_" to 1), 8, _uA(
                "modelValue",
                "onUpdate:modelValue"
            ))
        ))
    }
    /**
     * Each field delegates to the reactive data map, so its key in data() must match the property
     * name, and each write re-renders the page.
     */
    open var phoneInput: String? by `$data`
    open var verifyCode: String? by `$data`
    open var verifyCodeDisabled: Boolean by `$data`
    /**
     * Seconds left before a resend is allowed. countDown lowers it on each tick and resets it to
     * 60, the same value data() starts with.
     */
    open var verifyCodeCountdown: Number by `$data`
    /**
     * Interval handle, non-null exactly while a countdown runs. Both countDown and the computed
     * label test it for that.
     */
    open var verifyCodeTimer: Number? by `$data`
    open var verifyText: String by `$data`
    open var isResetVerifyText: Boolean by `$data`
    open var isLogin: Boolean by `$data`
    open var isLoginBtnDisabled: Boolean by `$data`
    /**
     * Stays null unless the one-key flag is set, in which case onLoad fills it. Every use reaches
     * it through a `?.` call.
     */
    open var uniVerifyManager: UniverifyManager? by `$data`
    /**
     * phone, slogan, operatorPrivacyName and operatorPrivacyUrl are filled by a successful
     * pre-login and passed to the one-key page as query values.
     */
    open var phone: String? by `$data`
    open var slogan: String? by `$data`
    open var operatorPrivacyName: String? by `$data`
    open var operatorPrivacyUrl: String? by `$data`
    open var oneKeyLoginEnable: Boolean by `$data`
    open var userAgreement: String by `$data`
    open var agreementUrl: String? by `$data`
    open var privacyChecked: Boolean by `$data`
    open var privacyNodeText: String by `$data`
    open var privacyUrl: String? by `$data`
    open var scene: String by `$data`
    open var weChat: WXUtil? by `$data`
    open var isWechatLoginPopupShow: Boolean by `$data`
    open var verifyCodeCountdownText: String by `$data`
    /**
     * Methods are exposed as function-reference fields so the render function can hand them to
     * components as click and change handlers.
     */
    open var checkPrivacy = ::gen_checkPrivacy_fn
    open var openUserAgreement = ::gen_openUserAgreement_fn
    open var openPrivacy = ::gen_openPrivacy_fn
    open var openLink = ::gen_openLink_fn
    open var closeLogin = ::gen_closeLogin_fn
    open var getVerifyCode = ::gen_getVerifyCode_fn
    open var countDown = ::gen_countDown_fn
    open var checkLoginParams = ::gen_checkLoginParams_fn
    open var uniLogin = ::gen_uniLogin_fn
    open var openWechatLoginPopup = ::gen_openWechatLoginPopup_fn
    open var closeWechatLoginPopup = ::gen_closeWechatLoginPopup_fn
    open var wechatLogin = ::gen_wechatLogin_fn
    open var openOneKeyLogin = ::gen_openOneKeyLogin_fn
    open var pushCustomPage = ::gen_pushCustomPage_fn
    override fun `data`(): Map<String, Any?> {
        // Initial values for every `$data` field. The last entry is a computed label: with no
        // timer it shows verifyText, otherwise the seconds left plus a resend suffix. For example,
        // a countdown of 45 reads "45秒后重新获取".
        return _uM("phoneInput" to null, "verifyCode" to null, "verifyCodeDisabled" to false, "verifyCodeCountdown" to 60, "verifyCodeTimer" to null, "verifyText" to "获取验证码", "isResetVerifyText" to false, "isLogin" to false, "isLoginBtnDisabled" to false, "uniVerifyManager" to null, "phone" to null, "slogan" to null, "operatorPrivacyName" to null, "operatorPrivacyUrl" to null, "oneKeyLoginEnable" to false, "userAgreement" to "《用户使用协议》", "agreementUrl" to null, "privacyChecked" to false, "privacyNodeText" to "《隐私政策》", "privacyUrl" to null, "scene" to "login-by-sms", "weChat" to null, "isWechatLoginPopupShow" to false, "verifyCodeCountdownText" to computed(fun(): String {
            if (this.verifyCodeTimer == null) {
                return this.verifyText
            }
            return this.verifyCodeCountdown.toString(10) + "秒后重新获取"
        }
        ))
    }
    open fun gen_openUserAgreement_fn() {
        this.openLink(this.agreementUrl)
    }
    open fun gen_openPrivacy_fn() {
        this.openLink(this.privacyUrl)
    }
    open fun gen_openLink_fn(link: String?) {
        // A null or empty link does nothing, so a URL missing from globalData leaves its link
        // inert.
        if (link == null || link == "") {
            return
        }
        // The link is percent-encoded so its own ? and & stay inside the url parameter and don't
        // split the outer query. The page is opened with slide-in-bottom, while slide-out-bottom
        // travels to it as a query value.
        val url = "/pages/web-page/web-page?url=" + encodeURIComponent(link) + "&animationType=slide-out-bottom"
        navigateTo(NavigateToOptions(url = url, animationType = "slide-in-bottom", success = fun(result: AsyncApiSuccessResult) {}, fail = fun(err: NavigateToFail) {}))
    }
    open fun gen_closeLogin_fn() {
        // Pops one page. This is the exit for the close icon and for each successful login path.
        navigateBack(NavigateBackOptions(delta = 1))
    }
    /**
     * Checks the phone again on its own, then posts the send request. It calls back with true only
     * when the server answers code 1; the failure branches show a toast and never call back.
     */
    open fun sendSmsCode(callback: ((success: Boolean) -> Unit)? = null) {
        if (this.phoneInput == null || this.phoneInput == "") {
            showToast(ShowToastOptions(title = "请输入手机号", icon = "error"))
            return
        }
        // isMobile decides the format, and a failure here gets its own toast, separate from the
        // empty-field one.
        if (!isMobile(this.phoneInput!!)) {
            showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "error"))
            return
        }
        // The mask blocks other taps while the request is pending.
        showLoading(ShowLoadingOptions(title = "发送中...", mask = true))
        myRequest.post<Result<Any>>("/api/portal/user/sendSms", _uO("mobile" to this.phoneInput!!, "type" to "login"))
            .finally(fun(){
                hideLoading()
            }
            ).then(fun(response: LimeRequestResponse<Result<Any>>){
                // A missing response body makes this comparison false, so it falls to the failure
                // toast, which shows the server's msg when there is one.
                if (numberEquals(response.data?.code, 1)) {
                    showToast(ShowToastOptions(title = "短信验证码发送成功", icon = "none", duration = 3000))
                    callback?.invoke(true)
                } else {
                    showToast(ShowToastOptions(title = response.data?.msg ?: "短信验证码发送失败", icon = "none", duration = 3000))
                }
            }
            ).catch(fun(err: Any?){
                // Reached when the request rejects or the success handler throws. The callback is
                // not invoked, so no countdown starts.
                showToast(ShowToastOptions(title = "短信验证码发送失败", icon = "none", mask = false, duration = 3000))
            }
            )
    }
    open fun gen_getVerifyCode_fn() {
        // Taps during a countdown are ignored.
        if (this.verifyCodeDisabled) {
            return
        }
        if (this.phoneInput == null || this.phoneInput == "") {
            showToast(ShowToastOptions(title = "请输入手机号", icon = "error"))
            return
        }
        if (!isMobile(this.phoneInput!!)) {
            showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "error"))
            return
        }
        // The countdown starts only after the server accepts the send, so a failed send leaves the
        // label ready for another try.
        this.sendSmsCode(fun(success: Boolean){
            if (success) {
                this.countDown()
            }
        }
        )
    }
    /**
     * Starts a once-per-second countdown, unless one is already running (a second send answered
     * after a second tap before the first answer), so the stored handle is never overwritten. For
     * example, three ticks after a send, verifyCodeCountdown is 57 and the button reads
     * "57秒后重新获取".
     */
    open fun gen_countDown_fn() {
        if (this.verifyCodeTimer != null) {
            return
        }
        // The label is disabled before the first tick, so a tap in the first second is already
        // ignored.
        this.verifyCodeDisabled = true
        this.verifyCodeTimer = setInterval(fun(){
            // dec lowers the count by one. For example, the sixtieth tick takes it from 1 to 0 and
            // ends the countdown.
            this.verifyCodeCountdown = this.verifyCodeCountdown.dec()
            if (this.verifyCodeCountdown <= 0) {
                // Clearing the interval, re-enabling the label, resetting to 60 and nulling the
                // handle together return the page to its idle state, where the label shows
                // verifyText again.
                clearInterval(this.verifyCodeTimer!!)
                this.verifyCodeDisabled = false
                this.verifyCodeCountdown = 60
                this.verifyCodeTimer = null
            }
        }
        , 1000)
    }
    open fun gen_checkLoginParams_fn(): Boolean {
        // Checks run in order and stop at the first failure, so only one toast shows. For example,
        // an empty code with consent unchecked reports only the missing code.
        if (this.phoneInput == null || this.phoneInput == "") {
            showToast(ShowToastOptions(title = "请输入手机号", icon = "error"))
            return false
        }
        if (!isMobile(this.phoneInput!!)) {
            showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "error"))
            return false
        }
        if (this.verifyCode == null || this.verifyCode == "") {
            showToast(ShowToastOptions(title = "请输入验证码", icon = "error"))
            return false
        }
        if (!this.privacyChecked) {
            showToast(ShowToastOptions(title = "请先同意隐私政策", icon = "error"))
            return false
        }
        return true
    }
    open fun gen_uniLogin_fn() {
        if (!this.checkLoginParams()) {
            return
        }
        // The non-null assertions hold because checkLoginParams returns true only when both fields
        // are non-empty.
        this.loginWithType("mobile", this.phoneInput!!, this.verifyCode!!)
    }
    open fun loginWithType(type: String, phone: String, verifyCode: String? = null) {
        // userModel.login receives the type, the phone or token, and an optional code. On success
        // a toast shows, and closeLogin runs from the toast's completion callback.
        userModel.login(type, phone, verifyCode).then(fun(){
            toast.show(ShowToastOptions(title = "登录成功", icon = "success"), fun(){
                this.closeLogin()
            }
            )
        }
        ).`catch`(fun(err: Any?){
            // Failures are only logged to the console; the page stays open with its inputs as they
            // were.
            console.error(err as UniCloudError)
        }
        )
    }
    open fun gen_openWechatLoginPopup_fn() {
        this.isWechatLoginPopupShow = true
    }
    open fun gen_closeWechatLoginPopup_fn() {
        this.isWechatLoginPopupShow = false
    }
    open fun gen_wechatLogin_fn() {
        // The popup closes before the helper starts, and closeLogin runs only when the helper
        // reports success through its callback.
        this.closeWechatLoginPopup()
        this.weChat?.handleWeChatLogin(fun(){
            this.closeLogin()
        }
        )
    }
    open fun preLogin(callback: () -> Unit = fun(){}) {
        // With a null manager this call does nothing, and the callback never runs.
        this.uniVerifyManager?.preLogin(UniVerifyManagerPreLoginOptions(success = fun(res: UniVerifyManagerPreLoginSuccess){
            // On success, the number, slogan and operator privacy name and URL are stored for
            // pushCustomPage before the callback runs.
            this.phone = res.number
            this.slogan = res.slogan
            this.operatorPrivacyName = res.privacyName
            this.operatorPrivacyUrl = res.privacyUrl
            callback()
        }
        , fail = fun(err: UniVerifyManagerPreLoginFail){
            // On failure the error is only logged, so the caller's callback never runs and no
            // one-key page is pushed.
            console.error("pre login fail => " + JSON.stringify(err))
        }
        ))
    }
    /**
     * If the earlier pre-login is still valid and this page already holds its number, it is
     * reused. Otherwise pre-login runs again, and the page is pushed only after it succeeds. A null
     * manager counts as not valid.
     */
    open fun gen_openOneKeyLogin_fn() {
        val preLoginValid = this.uniVerifyManager?.isPreLoginValid() ?: false
        console.log("isPreLoginValid:", preLoginValid)
        if (preLoginValid && this.phone != null) {
            this.pushCustomPage()
            return
        }
        this.preLogin(fun(){
            this.pushCustomPage()
        }
        )
    }
    /**
     * The values are encoded into the query string as stored, after pre-login filled them.
     */
    open fun gen_pushCustomPage_fn() {
        // A null field is sent as an empty parameter. For example, the URL has phone=&slogan= when
        // pre-login has not filled those fields.
        val url = "/pages/login/one-key-login?" + "phone=" + encodeURIComponent(this.phone ?: "") + "&slogan=" + encodeURIComponent(this.slogan ?: "") + "&name=" + encodeURIComponent(this.operatorPrivacyName ?: "") + "&link=" + encodeURIComponent(this.operatorPrivacyUrl ?: "")
        navigateTo(NavigateToOptions(url = url, animationType = "slide-in-bottom", success = fun(result: AsyncApiSuccessResult) {}, fail = fun(err: NavigateToFail) {}))
    }
    open fun gen_checkPrivacy_fn(value: Any) {}
    /**
     * Static component options read by the framework: no props, emits, injects or registered
     * components.
     */
    companion object {
        public var inheritAttrs = true
        public var inject: Map<String, Map<String, Any?>> = _uM()
        public var emits: Map<String, Any?> = _uM()
        public var props = _nP(_uM())
        public var propsNeedCastKeys: UTSArray<String> = _uA()
        public var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Styles are merged once, on first access, from this page's sheet and the app-wide sheet.
         */
        public val styles: Map<String, Map<String, Map<String, Any>>> by lazy(fun(): Map<String, Map<String, Map<String, Any>>> {
            return _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        )
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The verify-code label has a base rule and a .disabled rule, which the template's
                // class toggle switches on to turn the label grey. The hover classes are keyed
                // under a .login selector.
                return _uM("login" to _pS(_uM("backgroundColor" to "#ffffff")), "login--title" to _pS(_uM("fontFamily" to "SourceHanSansCN, SourceHanSansCN", "fontWeight" to "700", "fontSize" to 22, "color" to "#333333")), "login--input-title" to _pS(_uM("fontFamily" to "SourceHanSansCN, SourceHanSansCN", "fontWeight" to "bold", "fontSize" to 14, "color" to "#333333")), "login--input" to _pS(_uM("height" to 52, "backgroundImage" to "none", "backgroundColor" to "#f4f4f4", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "marginTop" to 10)), "login--input-inner" to _pS(_uM("fontFamily" to "SourceHanSansCN, SourceHanSansCN", "fontSize" to 14, "color" to "#333333")), "login--verify-code" to _uM("" to _uM("width" to 110, "textAlign" to "center", "fontFamily" to "SourceHanSansCN, SourceHanSansCN", "fontSize" to 14, "color" to "#39A4FF", "paddingTop" to 10, "paddingRight" to 0, "paddingBottom" to 10, "paddingLeft" to 0), ".disabled" to _uM("color" to "#999999")), "login--button" to _pS(_uM("width" to "100%", "height" to 52, "backgroundColor" to "#39A4FF", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "opacity" to 1)), "btn--hover" to _uM(".login " to _uM("backgroundColor" to "#2686da")), "dialog-btn-hover" to _uM(".login " to _uM("opacity" to 0.7)), "wechat-login--hover" to _uM(".login " to _uM("backgroundColor" to "#f5f5f5")))
            }
    }
}
