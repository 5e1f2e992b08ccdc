package uni.UNI2588258

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.UniRadioGroupChangeEvent
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.createSlots
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.dec
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.setInterval
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesProfileEdit : Page {
    @Suppress("USELESS_CAST", "UNUSED_VARIABLE", "UNCHECKED_CAST")
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop)
        }, __ins);
        onLoad(fun(options: OnLoadOptions){
            this.exchangeNameTimes = this.userInfo?.user_nickname_update_nums ?: 0
            this.isWechat = options["isWechat"] == "true"
            console.log("isWechat", this.isWechat)
            this.type = options["type"] as String
            if (this.type == "gender") {
                this.title = "编辑性别"
                this.gender = this.userInfo?.sex ?: 0
            } else if (this.type == "nickname") {
                this.title = "编辑昵称"
                this.nickname = this.userInfo?.user_nickname ?: ""
            } else if (this.type == "bindPhone") {
                if (this.userInfo?.mobile == null) {
                    this.title = "绑定手机号"
                } else {
                    this.title = "修改手机号"
                }
            }
        }, __ins);
        // Clears a countdown that may still be running, so the interval stops writing to this page
        // after it is gone.
        onUnload(fun(){
            if (this.verifyCodeTimer != null) {
                clearInterval(this.verifyCodeTimer!!)
            }
        }, __ins);
    }
    override fun data(): Map<String, Any?> {
        val _data = this
        return _uM("title" to "", "type" to "nickname", "userInfo" to getUserModel().getUserInfo(), "nickname" to "", "gender" to 0, "nameTips" to "请设置2-8个字符，不包含@<>/等无效字符。", "exchangeNameTimes" to 0, "isLoading" to false, "phoneInput" to null, "verifyCode" to null, "verifyCodeDisabled" to false, "verifyCodeCountdown" to 60, "verifyCodeTimer" to null, "verifyText" to "获取验证码", "isResetVerifyText" to false, "scene" to "login-by-sms", "sendSmsCaptcha" to "", "sendSmsCaptchaRef" to null, "isWechat" to false, "verifyCodeCountdownText" to computed(fun(): String {
            return if (_data.verifyCodeTimer == null) {
                _data.verifyText
            } else {
                _data.verifyCodeCountdown.toString(10) + "秒后重新获取"
            }
        }
        ), "btnDisabled" to computed(fun(): Boolean {
            if (_data.phoneInput == null) {
                return true
            } else if (_data.verifyCode == null) {
                return true
            } else if (_data.phoneInput!!.trim().length != 11) {
                return true
            } else if (_data.verifyCode!!.trim().length == 0) {
                return true
            } else {
                return false
            }
        }
        ), "exchangeNameDisabled" to computed(fun(): Boolean {
            return _data.exchangeNameTimes <= 0
        }
        ), "isSaveDisabled" to computed(fun(): Boolean {
            if (_data.type == "nickname") {
                return _data.exchangeNameDisabled
            }
            return false
        }
        ));
    }
    open var title: String by `$data`
    open var type: String by `$data`
    open var userInfo: UserInfo? by `$data`
    open var nickname: String by `$data`
    open var gender: Number by `$data`
    open var nameTips: String by `$data`
    open var exchangeNameTimes: Number by `$data`
    open var isLoading: Boolean by `$data`
    open var phoneInput: String? by `$data`
    open var verifyCode: String? by `$data`
    open var verifyCodeDisabled: Boolean by `$data`
    open var verifyCodeCountdown: Number by `$data`
    open var verifyCodeTimer: Number? by `$data`
    open var verifyText: String by `$data`
    open var isResetVerifyText: Boolean by `$data`
    open var scene: String by `$data`
    open var sendSmsCaptcha: String by `$data`
    open var sendSmsCaptchaRef: GenUniModulesUniCaptchaComponentsUniCaptchaUniCaptcha? by `$data`
    open var isWechat: Boolean by `$data`
    open var verifyCodeCountdownText: String by `$data`
    open var btnDisabled: Boolean by `$data`
    open var exchangeNameDisabled: Boolean by `$data`
    open var isSaveDisabled: Boolean by `$data`
    open var isFirstBindPhone = this::gen_isFirstBindPhone_fn
    open fun gen_isFirstBindPhone_fn(): Boolean {
        return !getUserModel().isHasPhone()
    }
    open var nicknameChange = this::gen_nicknameChange_fn
    open fun gen_nicknameChange_fn(e: UniInputEvent){
        this.nickname = e.detail.value
    }
    open var genderChange = this::gen_genderChange_fn
    open fun gen_genderChange_fn(e: UniRadioGroupChangeEvent){
        this.gender = parseInt(e.detail.value)
    }
    open var submitClick = this::gen_submitClick_fn
    open fun gen_submitClick_fn(){
        if (this.type == "gender") {
            getUserModel().exchangeGender(this.gender).then(fun(result: Result<Any>){
                this.userInfo!!.sex = this.gender
                getUserModel().setUserInfo(this.userInfo)
                getToast().show(ShowToastOptions(title = "保存成功", icon = "success", duration = 500), fun(){
                    uni_navigateBack(null)
                })
            })
        } else if (this.type == "nickname") {
            if (this.nickname.trim().length == 0) {
                uni_showToast(ShowToastOptions(title = "请输入昵称", icon = "error"))
                return
            } else if (this.nickname.trim().length < 2) {
                uni_showToast(ShowToastOptions(title = "昵称不能少于2个字符", icon = "error"))
                return
            } else if (this.nickname.trim().length > 8) {
                uni_showToast(ShowToastOptions(title = "昵称不能超过8个字符", icon = "error"))
                return
            }
            getUserModel().exchangeNickName(this.nickname).then(fun(result: Result<Any>){
                this.userInfo!!.user_nickname = this.nickname
                this.userInfo!!.user_nickname_update_nums = this.exchangeNameTimes.toInt() - 1
                getUserModel().setUserInfo(this.userInfo)
                getToast().show(ShowToastOptions(title = "保存成功", icon = "success", duration = 500), fun(){
                    uni_navigateBack(null)
                })
            }).`catch`(fun(err: Any?){
                getToast().show(ShowToastOptions(title = "昵称修改失败，请稍后重试", icon = "none"))
            })
        }
    }
    open var getVerifyCode = this::gen_getVerifyCode_fn
    open fun gen_getVerifyCode_fn(){
        if (this.verifyCodeDisabled) {
            return
        }
        getUserModel().sendSmsCode(if (this.isWechat) {
            "wx_bind"
        } else {
            "bind"
        }, this.phoneInput, fun(){
            this.countDown()
        })
    }
    open var countDown = this::gen_countDown_fn
    open fun gen_countDown_fn(){
        if (this.verifyCodeTimer != null) {
            return
        }
        this.verifyCodeDisabled = true
        this.verifyCodeTimer = setInterval(fun(){
            this.verifyCodeCountdown--
            if (this.verifyCodeCountdown <= 0) {
                clearInterval(this.verifyCodeTimer!!)
                this.verifyCodeDisabled = false
                this.verifyCodeCountdown = 60
                this.verifyCodeTimer = null
            }
        }, 1000)
    }
    open var bindPhoneClick = this::gen_bindPhoneClick_fn
    open fun gen_bindPhoneClick_fn(){
        if (this.phoneInput == null || this.phoneInput!!.trim().length == 0) {
            uni_showToast(ShowToastOptions(title = "请输入手机号", icon = "error"))
            return
        } else if (this.verifyCode == null || this.verifyCode!!.trim().length == 0) {
            uni_showToast(ShowToastOptions(title = "请输入验证码", icon = "error"))
            return
        }
        if (!isMobile(this.phoneInput!!)) {
            uni_showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "error"))
            return
        }
        getUserModel().exchangePhone(this.isWechat, this.phoneInput!!, this.verifyCode!!, fun(){
            if (this.userInfo != null) {
                this.userInfo!!.mobile = this.phoneInput
                getUserModel().setUserInfo(this.userInfo)
            }
            getToast().show(ShowToastOptions(title = "绑定成功", icon = "success", duration = 800), fun(){
                uni_navigateBack(null)
            })
        })
    }
    override fun `$render`(): Any? {
        with (this) {
            val _cache = this.`$`.renderCache
            val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUnixComponentsClTopbarClTopbarClass)
            val _component_radio = resolveComponent("radio")
            val _component_radio_group = resolveComponent("radio-group")
            val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUnixComponentsClInputClInputClass)
            val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUnixComponentsClButtonClButtonClass)
            val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUnixComponentsClPageClPageClass)
            return _cV(_component_cl_page, _uM("class" to _nC(_uA(
                "flex-1 edit",
                _uM("bg--bracket-start--hash-fff-bracket-end-" to (type == "bindPhone"))
            ))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(
                    _cV(_component_cl_topbar, _uM("color" to "black", "background-color" to "white", "showBack" to true, "safeAreaTop" to true, "fixed" to true, "title" to title, "pt" to object : UTSJSONObject() {
                        var title = object : UTSJSONObject() {
                            var className = "text--bracket-start-36rpx-bracket-end-"
                        }
                    }), createSlots(_uM("_" to 2), _uA(
                        if (type != "bindPhone") {
                            _uM("name" to "append", "fn" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cE("button", _uM("class" to _nC(_uA(
                                        "submit-btn",
                                        _uM("disabled" to isSaveDisabled)
                                    )), "plain" to true, "onClick" to submitClick, "disabled" to isSaveDisabled), " 保存 ", 10, _uA(
                                        "onClick",
                                        "disabled"
                                    ))
                                )
                            }
                            ), "key" to "0")
                        } else {
                            null
                        }
                    )), 1032, _uA(
                        "title"
                    )),
                    if (type == "nickname") {
                        _cE("view", _uM("key" to 0), _uA(
                            _cE("view", _uM("class" to "flex flex-row justify-between items-center m--bracket-start-32rpx-bracket-end- py--bracket-start-20rpx-bracket-end- px--bracket-start-32rpx-bracket-end- rounded--bracket-start-10rpx-bracket-end- bg-white"), _uA(
                                _cE("input", _uM("class" to "flex-1 h--bracket-start-60rpx-bracket-end- p--bracket-start-0-bracket-end-", "placeholder" to "请输入昵称", "value" to nickname, "maxLength" to "24", "onInput" to nicknameChange), null, 40, _uA(
                                    "value",
                                    "onInput"
                                )),
                                _cE("text", _uM("class" to "px--bracket-start-20rpx-bracket-end- text--bracket-start-24rpx-bracket-end- text--bracket-start--hash-999-bracket-end- text-right"), _tD(nickname.length) + "/8 ", 1)
                            )),
                            _cE("text", _uM("class" to "flex-1 text--bracket-start-24rpx-bracket-end- text--bracket-start--hash-999-bracket-end- mx--bracket-start-46rpx-bracket-end-"), _tD(nameTips) + "本月还可以修改" + _tD(exchangeNameTimes) + "次，请谨慎修改。 ", 1)
                        ))
                    } else if (type == "gender") {
                        _cE("view", _uM("key" to 1, "class" to "m--bracket-start-32rpx-bracket-end- p--bracket-start-20rpx-bracket-end- rounded--bracket-start-10rpx-bracket-end- bg-white"), _uA(
                            _cV(_component_radio_group, _uM("onChange" to genderChange), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cE("view", _uM("class" to "flex flex-row justify-between items-center"), _uA(
                                        _cE("text", _uM("class" to "text--bracket-start-32rpx-bracket-end-"), "男"),
                                        _cV(_component_radio, _uM("class" to "py--bracket-start-20rpx-bracket-end-", "value" to "1", "checked" to numberEquals(gender, 1)), null, 8, _uA(
                                            "checked"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "my-line-x")),
                                    _cE("view", _uM("class" to "flex flex-row justify-between items-center"), _uA(
                                        _cE("text", _uM("class" to "text--bracket-start-32rpx-bracket-end-"), "女"),
                                        _cV(_component_radio, _uM("class" to "py--bracket-start-20rpx-bracket-end-", "value" to "2", "checked" to numberEquals(gender, 2)), null, 8, _uA(
                                            "checked"
                                        ))
                                    ))
                                )
                            }
                            ), "_" to 1), 8, _uA(
                                "onChange"
                            ))
                        ))
                    } else if (type == "bindPhone") {
                        _cE("view", _uM("key" to 2, "class" to "bg-white p--bracket-start-60rpx-bracket-end-"), _uA(
                            if (isTrue(isFirstBindPhone())) {
                                _cE("text", _uM("key" to 0, "class" to "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-999-bracket-end- mt--bracket-start-32rpx-bracket-end-"), "首次登录，请绑定手机号")
                            } else {
                                _cC("v-if", true)
                            },
                            _cE("text", _uM("class" to "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-333-bracket-end- mt--bracket-start-40rpx-bracket-end-"), "手机号码"),
                            _cV(_component_cl_input, _uM("pt" to object : UTSJSONObject() {
                                var className = "edit--input"
                                var inner = object : UTSJSONObject() {
                                    var className = "edit--input-inner"
                                }
                            }, "border" to false, "placeholder" to "请输入手机号", "type" to "tel", "maxlength" to 11, "disabled" to isLoading, "modelValue" to phoneInput, "onUpdate:modelValue" to fun(`$event`: String?){ phoneInput = `$event` }), _uM("prepend" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cE("view", _uM("class" to "flex flex-row items-center mx--bracket-start-14px-bracket-end- h-full"), _uA(
                                        _cE("text", null, "+86"),
                                        _cE("view", _uM("class" to "my-line-v h-3-slash-5 bg--bracket-start--hash-ccc-bracket-end-", "style" to _nS(_uM("margin-left" to "14px"))), null, 4)
                                    ))
                                )
                            }
                            ), "_" to 1), 8, _uA(
                                "disabled",
                                "modelValue",
                                "onUpdate:modelValue"
                            )),
                            _cE("text", _uM("class" to "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-333-bracket-end- mt--bracket-start-40rpx-bracket-end-"), "验证码"),
                            _cV(_component_cl_input, _uM("pt" to object : UTSJSONObject() {
                                var className = "edit--input px--bracket-start-20px-bracket-end- mt--bracket-start-28rpx-bracket-end-"
                                var inner = object : UTSJSONObject() {
                                    var className = "edit--input-inner"
                                }
                            }, "border" to false, "placeholder" to "请输入验证码", "type" to "number", "maxlength" to 6, "disabled" to isLoading, "modelValue" to verifyCode, "onUpdate:modelValue" to fun(`$event`: String?){ verifyCode = `$event` }), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cE("view", _uM("class" to "h-full flex flex-row items-center"), _uA(
                                        _cE("view", _uM("class" to "my-line-v h--bracket-start-30px-bracket-end- m--bracket-start-10px-bracket-end- bg--bracket-start--hash-ccc-bracket-end-")),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "edit--verify-code",
                                            _uM("disabled" to verifyCodeDisabled)
                                        )), "onClick" to getVerifyCode), _tD(verifyCodeCountdownText), 11, _uA(
                                            "onClick"
                                        ))
                                    ))
                                )
                            }
                            ), "_" to 1), 8, _uA(
                                "disabled",
                                "modelValue",
                                "onUpdate:modelValue"
                            )),
                            _cV(_component_cl_button, _uM("pt" to object : UTSJSONObject() {
                                var className = "mt--bracket-start-40rpx-bracket-end- edit--button"
                                var label = object : UTSJSONObject() {
                                    var className = "text--bracket-start-16px-bracket-end- text--bracket-start--hash-FFFFFF-bracket-end-"
                                }
                            }, "hover-class" to "btn--hover", "border" to false, "size" to "normal", "onClick" to bindPhoneClick, "disabled" to (isLoading || btnDisabled)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    " 确认提交 "
                                )
                            }
                            ), "_" to 1), 8, _uA("onClick", "disabled"))
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                )
            }
            ), "_" to 1), 8, _uA(
                "class"
            ))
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
                return _uM("submit-btn" to _uM(".edit " to _uM("width" to "auto", "height" to "80rpx", "fontSize" to "28rpx", "color" to "#39A4FF", "borderTopWidth" to 0, "borderRightWidth" to 0, "borderBottomWidth" to 0, "borderLeftWidth" to 0), ".edit .disabled" to _uM("color" to "#999999")), "edit--input" to _pS(_uM("height" to 52, "backgroundImage" to "none", "backgroundColor" to "#f4f4f4", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "marginTop" to 10)), "edit--input-inner" to _pS(_uM("fontFamily" to "SourceHanSansCN, SourceHanSansCN", "fontSize" to 14, "color" to "#333333")), "edit--verify-code" to _uM("" to _uM("width" to 110, "textAlign" to "center", "fontFamily" to "SourceHanSansCN, SourceHanSansCN", "fontSize" to 14, "color" to "#39A4FF", "paddingTop" to 10, "paddingRight" to 0, "paddingBottom" to 10, "paddingLeft" to 0), ".disabled" to _uM("color" to "#999999")), "edit--button" to _uM("" to _uM("width" to "100%", "height" to 52, "backgroundColor" to "#39A4FF", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "opacity" to 1), ".disabled" to _uM("backgroundColor" to "#999999")), "btn--hover" to _uM(".edit " to _uM("backgroundColor" to "#2686da")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
