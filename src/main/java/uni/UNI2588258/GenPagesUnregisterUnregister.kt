/*
 * Builds the account-cancellation page, which shows the user's mobile number, sends an SMS code on
 * request and submits that code to cancel the account. Setup creates reactive refs that are shared
 * by the handlers, a computed label and the render function. getVerifyCode asks userModel to send
 * the SMS, and only its success callback calls countDown. countDown runs a one-second interval
 * that drives the resend label and the disabled state until it resets. unregister checks that a
 * code was entered, calls userModel.unregister and then navigates back two pages. The interval is
 * cleared on unmount.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.getAppBaseInfo as uni_getAppBaseInfo
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.dec
import io.dcloud.uts.setInterval
import io.dcloud.uts.toString

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesUnregisterUnregister : io.dcloud.uniapp.framework.Page {
    /**
     * Registers a page-scroll listener that passes each scrollTop to scroller.emit.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop)
        }
        , __ins)
    }
    companion object {
        /**
         * Runs once per page instance and returns the render function; the handlers and the render
         * closure below all share the refs created here.
         */
        var setup: (GenPagesUnregisterUnregister) -> Any? = fun(__props: GenPagesUnregisterUnregister): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesUnregisterUnregister
            val _cache = __ins.renderCache
            val appName = ref("")
            val mobile = ref<String?>(null)
            val verifyCode = ref<String?>(null)
            val inputDisabled = ref<Boolean>(false)
            val verifyCodeDisabled = ref<Boolean>(false)
            val verifyCodeTags = ref("获取验证码")
            // Starts at 60 and is set back to 60 when it reaches zero, so each send locks the
            // resend link for 60 one-second ticks.
            val verifyCodeCountdown = ref<Number>(60)
            // Holds the interval id while a countdown runs and null otherwise; showText, countDown
            // and onUnmounted each decide what to do by testing it for null.
            val verifyCodeTimer = ref<Number?>(null)
            // While the countdown timer runs, show the remaining seconds instead of the button label
            val showText = computed<String>(fun(): String {
                return if (verifyCodeTimer.value == null) {
                    verifyCodeTags.value
                } else {
                    // For example, after three ticks the countdown is 57 and the link reads
                    // "57秒后重新获取".
                    verifyCodeCountdown.value.toString(10) + "秒后重新获取"
                }
            }
            )
            fun gen_unregister_fn() {
                // Both a null and an empty code stop here with a toast and send no request; the
                // content is not checked beyond that.
                if (verifyCode.value === null || verifyCode.value!!.length == 0) {
                    toast.show(ShowToastOptions(title = "请输入短信验证码"))
                    return
                }
                // The check above means the cast cannot meet null. On success, delta 2 pops this
                // page and the one beneath it off the stack.
                userModel.unregister(verifyCode.value as String, fun(){
                    uni_navigateBack(NavigateBackOptions(delta = 2))
                }
                )
            }
            val unregister = ::gen_unregister_fn
            fun gen_countDown_fn() {
                // A send answered while the countdown runs (a second tap before the first answer)
                // starts no second timer.
                if (verifyCodeTimer.value != null) {
                    return
                }
                // Disables the resend link before starting the interval so a later tap sends no
                // further code.
                verifyCodeDisabled.value = true
                verifyCodeTimer.value = setInterval(fun(){
                    // Each tick lowers the count by one. On the sixtieth tick it reaches 0, and
                    // the branch then ends the countdown.
                    verifyCodeCountdown.value--
                    if (verifyCodeCountdown.value <= 0) {
                        clearInterval(verifyCodeTimer.value!!)
                        verifyCodeDisabled.value = false
                        verifyCodeCountdown.value = 60
                        // Set to null only after clearInterval has read the id, because the !!
                        // above would throw if this ran first; null also switches showText back to
                        // the label.
                        verifyCodeTimer.value = null
                    }
                }
                , 1000)
            }
            val countDown = ::gen_countDown_fn
            fun gen_getVerifyCode_fn() {
                // While the countdown runs, taps are ignored. Before the first send answers, the
                // link stays enabled, which is why countDown tests the timer.
                if (verifyCodeDisabled.value) {
                    return
                }
                // Sends the mobile loaded on mount, which is still null if the user info had none.
                // The countdown begins only when the send succeeds.
                userModel.sendSmsCode("cancel", mobile.value, fun(){
                    countDown()
                }
                )
            }
            val getVerifyCode = ::gen_getVerifyCode_fn
            onMounted(fun(){
                val baseInfo = uni_getAppBaseInfo(null)
                // Falls back to the default name when the base info or its appName is null.
                appName.value = baseInfo?.appName ?: "示例应用"
                // Stays null when userModel has no user info, and cl-text then receives a null
                // value.
                mobile.value = userModel.getUserInfo()?.mobile
            }
            )
            onUnmounted(fun(){
                // Stops the interval so that it does not keep ticking refs after the page is gone;
                // the countdown values themselves are left as they are.
                if (verifyCodeTimer.value != null) {
                    clearInterval(verifyCodeTimer.value!!)
                }
            }
            )
            // Re-runs whenever a ref it reads changes, such as mobile, verifyCode, inputDisabled,
            // verifyCodeDisabled or the countdown through showText.
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUnixComponentsClTextClTextClass)
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUnixComponentsClInputClInputClass)
                return _cE("view", null, _uA(
                    _cE("text", _uM("class" to "top-text"), "*账户注销后，您无法正常登录" + _tD(appName.value) + "APP", 1 /* TEXT */),
                    _cE("text", _uM("class" to "text--bracket-start-38rpx-bracket-end- text--bracket-start--hash-333-bracket-end- px--bracket-start-40rpx-bracket-end- mt--bracket-start-40rpx-bracket-end-"), "请完成以下验证"),
                    _cE("text", _uM("class" to "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-999-bracket-end- px--bracket-start-40rpx-bracket-end- mt--bracket-start-32rpx-bracket-end-"), _uA(
                        " 请输入 ",
                        _cV(_component_cl_text, _uM("color" to "#999", "size" to "14", "type" to "phone", "mask" to "", "value" to mobile.value), null, 8 /* PROPS */, _uA(
                            "value"
                        )),
                        _cE("text", _uM("class" to "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-999-bracket-end-"), "收到的短信验证码")
                    )),
                    _cE("view", _uM("class" to "mt--bracket-start-32rpx-bracket-end- px--bracket-start-40rpx-bracket-end-"), _uA(
                        _cE("text", _uM("class" to "text--bracket-start-30rpx-bracket-end- text--bracket-start--hash-333-bracket-end-"), "短信验证码"),
                        _cV(_component_cl_input, _uM("pt" to object : UTSJSONObject() {
                            var className = "p--bracket-start-0-bracket-end- mt--bracket-start-10rpx-bracket-end-"
                            var inner = VerifyInputInner()
                        }, "border" to false, "placeholder" to "请输入验证码", "type" to "number", "maxlength" to 6, "disabled" to inputDisabled.value, "modelValue" to verifyCode.value, "onUpdate:modelValue" to fun(`$event`: String){
                            verifyCode.value = `$event`
                        }
                        ), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to "h-full flex flex-row items-center"), _uA(
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "verify-code",
                                        _uM("disabled" to verifyCodeDisabled.value)
                                    )), "onClick" to getVerifyCode), _tD(unref(showText)), 3 /* TEXT, CLASS */)
                                ))
                            )
                        }), "_" to 1 /* STABLE */),
                        8 /* PROPS */,
                        _uA(
                            "disabled",
                            "modelValue",
                            "onUpdate:modelValue"
                        )
                    ))),
                    _cE("view", _uM("class" to "mt--bracket-start-20rpx-bracket-end- my-line-h mx--bracket-start-40rpx-bracket-end-")),
                    _cE("view", _uM("class" to "flex items-center"), _uA(
                        _cE("button", _uM("class" to "button mt--bracket-start-100rpx-bracket-end-", "hover-class" to "btn-hover", "onClick" to unregister), " 确认注销 ")
                    ))
                ))
            }
        }
        ;
        /**
         * Built once on first access by merging this page's rules with GenApp.styles.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // The verify-code entry keys its base rule by "" and its variant by ".disabled",
                // and the variant applies only when the element also carries the disabled class.
                return _uM("top-text" to _pS(_uM<String, Any?>("width" to "100%", "backgroundColor" to "rgba(68,169,255,0.12)", "paddingTop" to "36rpx", "paddingRight" to "40rpx", "paddingBottom" to "36rpx", "paddingLeft" to "40rpx", "fontFamily" to "SourceHanSansCN, SourceHanSansCN", "fontSize" to "28rpx", "color" to "#44a9ff")), "button" to _pS(_uM<String, Any?>("width" to "60%", "backgroundColor" to "#44a9ff", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "fontFamily" to "SourceHanSansCN, SourceHanSansCN", "fontSize" to "34rpx", "color" to "#ffffff")), "btn-hover" to _pS(_uM<String, Any?>("backgroundColor" to "#338cdf")), "verify-code" to _uM("" to _uM<String, Any?>("width" to 110, "textAlign" to "right", "fontFamily" to "SourceHanSansCN, SourceHanSansCN", "fontSize" to 14, "color" to "#39A4FF", "paddingTop" to 10, "paddingRight" to 0, "paddingBottom" to 10, "paddingLeft" to 0), ".disabled" to _uM<String, Any?>("color" to "#999999")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
