/*
 * Renders a feedback form with a multi-line message field, an optional phone field and a submit
 * button, and posts the entry to the feedback endpoint. The setup function keeps the phone and
 * content strings in reactive refs, which the input handlers write and the returned render
 * function reads back into the controls. On load the phone ref is prefilled from userModel's
 * stored user info, and submit reads that info again if the field was cleared. The constructor
 * forwards each page scroll offset to scroller.emit.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesFeedbackFeedback : Page {
    /**
     * Registers the scroll hook against this page's instance, so each scroll event passes only its
     * scrollTop value on to scroller.emit.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }, __ins)
    }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesFeedbackFeedback) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesFeedbackFeedback
            val _cache = __ins.renderCache
            val list = ref(UTSArray<Any>())
            val phone = ref("")
            val content = ref("")
            // Copies the textarea text into content, the only value submit requires to be
            // non-empty.
            val onInput = fun(e: UniInputEvent){
                content.value = e.detail.value
            }
            // Validates the form, falls back to the account's mobile and posts the feedback
            fun gen_submit_fn() {
                // An empty message stops here with a toast and sends no request; whitespace-only
                // text has a length above zero and passes.
                if (content.value.length == 0) {
                    showToast(ShowToastOptions(title = "请输入建议或问题", icon = "none"))
                    return
                }
                var phoneNumber = phone.value
                // The phone field is optional: an empty value skips the format check, while a
                // non-empty value must pass isMobile or submission stops.
                if (phoneNumber.length > 0 && !isMobile(phoneNumber)) {
                    showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "none"))
                    return
                }
                // Example: if the user cleared the prefilled number, phoneNumber falls back to the
                // account mobile, or to an empty string when no user info is stored; the phone ref
                // itself is left unchanged.
                if (phoneNumber.length == 0) {
                    phoneNumber = userModel.getUserInfo()?.mobile ?: ""
                }
                // The loading indicator opened here is closed in finally, which is chained before
                // then and catch so it runs whether the request resolves or rejects.
                showLoading(ShowLoadingOptions(title = "提交中"))
                // The request body carries two fields, mobile and feedback.
                myRequest.post<Result<Any>>("/api/portal/user/feedback", object : UTSJSONObject() {
                    var mobile = phoneNumber
                    var feedback = content.value
                }
                ).finally(fun(){
                    hideLoading()
                }
                ).then(fun(res: LimeRequestResponse<Result<Any>>){
                    // Only a response code equal to 1 counts as success; any other code shows the
                    // server's msg, or a generic failure text when msg is null.
                    if (numberEquals(res.data?.code, 1)) {
                        // navigateBack is passed as the callback to toast.show rather than called
                        // directly, so leaving the page waits on that callback.
                        toast.show(ShowToastOptions(title = "提交成功", icon = "success", duration = 2000), fun(){
                            uni_navigateBack(null)
                        }
                        )
                    } else {
                        showToast(ShowToastOptions(title = res.data?.msg ?: "提交失败", icon = "none", duration = 2000))
                    }
                }
                ).`catch`(fun(err: Any?){
                    showToast(ShowToastOptions(title = "提交失败", icon = "none", duration = 2000))
                }
                )
            }
            // Function reference bound to the submit button's onClick in the footer slot.
            val submit = ::gen_submit_fn
            // Prefill happens once on load; later edits to the phone field are kept until submit.
            onLoad(fun(_options: OnLoadOptions){
                phone.value = userModel.getUserInfo()?.mobile ?: ""
            }
            )
            return fun(): Any? {
                val _component_cl_footer = resolveEasyComponent("cl-footer", GenUniModulesCoolUnixComponentsClFooterClFooterClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUnixComponentsClPageClPageClass)
                // Builds a cl-page whose default slot holds two labelled fields followed by a
                // cl-footer containing the submit button.
                return _cV(_component_cl_page, _uM("class" to "p--bracket-start-32rpx-bracket-end-"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("text", _uM("class" to "text--bracket-start-30rpx-bracket-end- text--bracket-start--hash-333-bracket-end- mt--bracket-start-32rpx-bracket-end-"), "建议或问题反馈"),
                        _cE("view", _uM("class" to "bg--bracket-start--hash-ffffff-bracket-end- p--bracket-start-32rpx-bracket-end- rounded--bracket-start-20rpx-bracket-end- mt--bracket-start-20rpx-bracket-end-"), _uA<VNode>(
                            _cE("textarea", _uM("class" to "w-full h--bracket-start-300rpx-bracket-end- text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-333-bracket-end-", "value" to content.value, "placeholder" to "请输入建议或问题", "onInput" to onInput), null, 40, _uA<String>(
                                "value"
                            ))
                        )),
                        _cE("text", _uM("class" to "text--bracket-start-30rpx-bracket-end- text--bracket-start--hash-333-bracket-end- mt--bracket-start-32rpx-bracket-end-"), "联系电话"),
                        _cE("input", _uM("class" to "w-full p--bracket-start-32rpx-bracket-end- text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-333-bracket-end- mt--bracket-start-20rpx-bracket-end- bg--bracket-start--hash-ffffff-bracket-end- rounded--bracket-start-20rpx-bracket-end-", "placeholder" to "请输入手机号", "type" to "number", "maxLength" to "11", "modelValue" to phone.value, "onInput" to fun(e: UniInputEvent){
                            // Writes each keystroke back into phone; the input also binds
                            // modelValue to phone, with type number and maxLength 11 limiting what
                            // it accepts.
                            phone.value = e.detail.value
                        }
                        ), null, 40, _uA<String>(
                            "modelValue",
                            "onInput"
                        )),
                        _cV(_component_cl_footer, _uM("pt" to object : UTSJSONObject() {
                            // The footer gets its styling through the className field of its pt
                            // prop.
                            var className = "bg-transparent mb--bracket-start-40rpx-bracket-end-"
                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("button", _uM("class" to "h--bracket-start-88rpx-bracket-end- m--bracket-start-60rpx auto] text--bracket-start-32rpx-bracket-end- text--bracket-start--hash-ffffff-bracket-end- bg--bracket-start--hash-39a4ff-bracket-end- rounded--bracket-start-20rpx-bracket-end-", "type" to "primary", "onClick" to submit), "提交")
                            )
                        }
                        ), "_" to 1))
                    )
                }
                ), "_" to 1))
            }
            
        }
        
        /**
         * Styles are computed lazily on first access from the app-wide GenApp styles alone, with
         * no page-specific entries.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray(), _uA(GenApp.styles))
        }
        
        var inheritAttrs = true
        
        var inject: Map<String, Map<String, Any?>> = _uM()
        
        var emits: Map<String, Any?> = _uM()
        
        /**
         * The page declares no props, injections, emitted events or registered components; cl-page
         * and cl-footer are resolved inside the render function instead.
         */
        var props = _nP(_uM())
        
        var propsNeedCastKeys = UTSArray<String>()
        
        var components: Map<String, CreateVueComponent> = _uM()
        
    }
}
