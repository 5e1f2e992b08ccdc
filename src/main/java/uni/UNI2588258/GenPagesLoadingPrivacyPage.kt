/*
 * Asks for consent to the user agreement and the privacy policy, showing the app's name in the
 * text. The two links open the URLs held in globalData through openWebLink, each with a title.
 * Agreeing records consent in globalData for this run and in storage under the key GenApp.onLaunch
 * reads, so the prompt is skipped on later launches. It then rebuilds the dialog stack and
 * broadcasts privacyAuthorized. Disagreeing exits the app.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.closeDialogPage as uni_closeDialogPage
import io.dcloud.uniapp.extapi.exit as uni_exit
import io.dcloud.uniapp.extapi.getAppBaseInfo as uni_getAppBaseInfo
import io.dcloud.uniapp.extapi.openDialogPage as uni_openDialogPage
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.`_cE`
import io.dcloud.uniapp.vue.`_nCS`
import io.dcloud.uniapp.vue.`_nP`
import io.dcloud.uniapp.vue.`_pS`
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.`_uA`
import io.dcloud.uts.`_uM`

/** The privacy dialog (/pages/loading/privacyPage) the loading page opens until the user agrees. */
open class GenPagesLoadingPrivacyPage : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        onPageScroll(fun(options: OnPageScrollOptions){
            getScroller().emit(options.scrollTop)
        }, __ins)
    }
    open var appName: String by `$data`
    override fun data(): Map<String, Any?> {
        // Read once when data is created; an unavailable name leaves a blank in the welcome text.
        return _uM("appName" to (uni_getAppBaseInfo(null)?.appName ?: ""))
    }
    open var openAgreement = ::gen_openAgreement_fn
    open fun gen_openAgreement_fn() {
        // The title passed alongside the URL names the document that opens.
        openWebLink(getApp().globalData.agreementUrl, "用户协议")
    }
    open var openPrivacy = ::gen_openPrivacy_fn
    open fun gen_openPrivacy_fn() {
        openWebLink(getApp().globalData.privacyUrl, "隐私政策")
    }
    open var agree = ::gen_agree_fn
    open fun gen_agree_fn() {
        // Both writes are needed. globalData serves the loading page opened next in this run, and
        // storage serves onLaunch on the next start.
        getApp().globalData.isAgreePrivacy = true
        uni_setStorageSync("isAgreePrivacy", true)
        // closes this dialog and the loading page under it, then opens the loading page again: with consent it shows the splash
        uni_closeDialogPage(null)
        // Reopens the loading page with the same options onLaunch uses.
        uni_openDialogPage(OpenDialogPageOptions("/pages/loading/loading", "none", null, true))
        // Broadcast only after the new loading page has been opened, so listeners elsewhere learn
        // that consent was just given.
        uni__emit("privacyAuthorized")
    }
    open var disagree = ::gen_disagree_fn
    open fun gen_disagree_fn() {
        // No consent means no app: the process exits instead of going on without agreement.
        uni_exit()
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
                // The privacy block is pinned to the bottom edge across the full width, as a sheet
                // over the dialog.
                return _uM("privacy" to _pS(_uM("position" to "absolute", "left" to 0, "right" to 0, "bottom" to 0, "paddingTop" to "40rpx", "paddingRight" to "40rpx", "paddingBottom" to "40rpx", "paddingLeft" to "40rpx", "backgroundColor" to "#ffffff")), "title" to _pS(_uM("fontSize" to "36rpx", "fontWeight" to "bold", "textAlign" to "center")), "link" to _pS(_uM("color" to "#39a4ff")), "agree" to _pS(_uM("marginTop" to "40rpx", "backgroundColor" to "#39a4ff", "color" to "#ffffff")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
    override fun `$render`(): Any? {
        val _ctx = this
        return _cE("view", _uM("class" to "privacy"), _uA(
            _cE("text", _uM("class" to "title"), "用户协议与隐私政策"),
            _cE("text", _uM("class" to "content"), "欢迎使用" + _ctx.appName + "！我们依据相关法律制定了《用户协议》和《隐私政策》，请您在使用前仔细阅读并充分理解。点击“同意”即表示您已阅读并同意全部条款。"),
            _cE("view", _uM("class" to "links"), _uA(
                _cE("text", _uM("class" to "link", "onClick" to _ctx.openAgreement), "《用户协议》", 8, _uA(
                    "onClick"
                )),
                _cE("text", _uM("class" to "link", "onClick" to _ctx.openPrivacy), "《隐私政策》", 8, _uA(
                    "onClick"
                ))
            )),
            _cE("button", _uM("class" to "agree", "onClick" to _ctx.agree), "同意", 8, _uA(
                "onClick"
            )),
            _cE("button", _uM("class" to "disagree", "onClick" to _ctx.disagree), "不同意并退出", 8, _uA(
                "onClick"
            ))
        ))
    }
}
