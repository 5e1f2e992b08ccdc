/*
 * Receives the WeChat Open SDK's callbacks and turns each one into a call on the callbacks the app
 * stored on TTWeChatSDKImpl.shared. Each incoming intent, whether at creation or on reuse, goes to
 * the API object from getOrCreateApi with this activity as the handler, and the SDK then calls
 * onReq or onResp. onResp picks the pending options for login, share, pay, mini program or
 * customer service, and maps the error code to a success object or a fail code of 901, 902 or 999.
 * It calls success or fail, then complete, and then finishes. The options must be set on the
 * shared instance before WeChat replies, or the callbacks are skipped.
 */
package uts.sdk.modules.ttWechatPro

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import io.dcloud.uts.console

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            // handleIntent parses the WeChat payload and calls back onReq or onResp on this
            // activity, which finishes the activity from inside those callbacks.
            TTWeChatSDKImpl.shared.getOrCreateApi(this).handleIntent(it, this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The stored intent is replaced so that later reads of intent see the new WeChat payload
        // and not the one the activity was created with.
        setIntent(intent)
        TTWeChatSDKImpl.shared.getOrCreateApi(this).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        // 处理从微信打开应用的场景，提取 messageExt 交给 SDK 处理
        if (req is ShowMessageFromWX.Req) {
            // A null message or a null messageExt both become an empty string, so
            // handleLaunchFromWX always gets a non-null value.
            val messageExt = req.message?.messageExt ?: ""
            TTWeChatSDKImpl.shared.handleLaunchFromWX(messageExt)
        }
        // 确保MainActivity已经启动
        ensureMainActivityStarted()
        // The activity only brings the app forward and then closes, whether or not the request was
        // a ShowMessageFromWX.Req.
        finish()
    }

    private fun ensureMainActivityStarted() {
        try {
            // When the package has no launcher activity this returns null, and nothing is started.
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(launchIntent)
            }
        } catch (e: Throwable) {
            // Any failure is only logged, so onReq still reaches finish.
            console.log("启动MainActivity失败:", e)
        }
    }

    override fun onResp(resp: BaseResp) {
        // Each branch keys on resp.type and follows the same pattern. ERR_OK gives a success
        // object, ERR_USER_CANCEL gives fail code 901, ERR_AUTH_DENIED gives 902, and every other
        // code gives 999 with a message.
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) { // 登录
            val options = TTWeChatSDKImpl.shared.loginOptions

            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The string template turns a null code into the text "null" rather than passing
                // null on.
                val authResp = resp as SendAuth.Resp
                val success = TTWeChatLoginSuccess(
                    code = "${authResp.code}",
                    state = authResp.state
                )
                // Success runs first, then complete receives the same object. If loginOptions is
                // null, neither runs.
                options?.success?.let { it(success) }
                options?.complete?.invoke(success)
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                // For example, when the user backs out of authorization, fail(901) is built and
                // passed first to fail and then to complete.
                val fail = TTWeChatLoginFailImpl(901)
                options?.fail?.let { it(fail) }
                options?.complete?.invoke(fail)
            } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                val fail = TTWeChatLoginFailImpl(902)
                options?.fail?.let { it(fail) }
                options?.complete?.invoke(fail)
            } else {
                // This also covers codes such as a send failure or an unsupported request, all of
                // which are reported as 999.
                val fail = TTWeChatLoginFailImpl(999, "登录失败")
                options?.fail?.let { it(fail) }
                options?.complete?.invoke(fail)
            }
        }
        else if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) { // 分享
            // Share results are read from shareOptions, which must have been set before sending
            // the share request.
            val options = TTWeChatSDKImpl.shared.shareOptions

            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                val success = TTWeChatShareSuccess()
                options?.success?.let { it(success) }
                options?.complete?.invoke(success)
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                val fail = TTWeChatShareFailImpl(901)
                options?.fail?.let { it(fail) }
                options?.complete?.invoke(fail)
            } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                val fail = TTWeChatShareFailImpl(902)
                options?.fail?.let { it(fail) }
                options?.complete?.invoke(fail)
            } else {
                val fail = TTWeChatShareFailImpl(999, "分享失败")
                options?.fail?.let { it(fail) }
                options?.complete?.invoke(fail)
            }
        }
        else if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) { // 支付
            // Pay results come back under the pay command type and use payOptions. The success
            // object carries no data from the response.
            val options = TTWeChatSDKImpl.shared.payOptions

            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                val success = TTWeChatPaySuccess()
                options?.success?.let { it(success) }
                options?.complete?.invoke(success)
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                val fail = TTWeChatPayFailImpl(901)
                options?.fail?.let { it(fail) }
                options?.complete?.invoke(fail)
            } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                val fail = TTWeChatPayFailImpl(902)
                options?.fail?.let { it(fail) }
                options?.complete?.invoke(fail)
            } else {
                val fail = TTWeChatPayFailImpl(999, "支付失败")
                options?.fail?.let { it(fail) }
                options?.complete?.invoke(fail)
            }
        }
        else if (resp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) { // 打开小程序
            val options = TTWeChatSDKImpl.shared.launchMiniProgramOptions

            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                val launchMiniProgramResp = resp as WXLaunchMiniProgram.Resp
                // A missing extMsg from the mini program becomes an empty string.
                val success = TTWeChatLaunchMiniProgramSuccess(extMsg = launchMiniProgramResp.extMsg ?: "")
                options?.success?.let { it(success) }
                options?.complete?.invoke(success)
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                val fail = TTWeChatLaunchMiniProgramFailImpl(901)
                options?.fail?.let { it(fail) }
                options?.complete?.invoke(fail)
            } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                val fail = TTWeChatLaunchMiniProgramFailImpl(902)
                options?.fail?.let { it(fail) }
                options?.complete?.invoke(fail)
            } else {
                val fail = TTWeChatLaunchMiniProgramFailImpl(999, "跳转小程序失败")
                options?.fail?.let { it(fail) }
                options?.complete?.invoke(fail)
            }
        }
        else if (resp is WXOpenCustomerServiceChat.Resp) { // 打开微信客服聊天窗口
            val options = TTWeChatSDKImpl.shared.openCustomerServiceOptions

            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                val success = TTWeChatOpenCustomerServiceSuccess()
                options?.success?.let { it(success) }
                options?.complete?.invoke(success)
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                val fail = TTWeChatOpenCustomerServiceFailImpl(901)
                options?.fail?.let { it(fail) }
                options?.complete?.invoke(fail)
            } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                val fail = TTWeChatOpenCustomerServiceFailImpl(902)
                options?.fail?.let { it(fail) }
                options?.complete?.invoke(fail)
            } else {
                val fail = TTWeChatOpenCustomerServiceFailImpl(999, "跳转微信客服失败")
                options?.fail?.let { it(fail) }
                options?.complete?.invoke(fail)
            }
        }
        // This runs after every branch and also when the type matches none. An unmatched response
        // closes the activity without calling any app callback.
        finish()
    }
}
