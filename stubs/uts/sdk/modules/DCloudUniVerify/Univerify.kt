// Stand-in for the uni-app x module uts.sdk.modules.DCloudUniVerify: one-key login types and a plain
// carrier stand-in. The device's SIM number is the system property `device.sim` (e.g. "13800000000"):
// pre-login succeeds with the masked number ("138****0000") and fails when there is no SIM; login then
// yields an accessToken and openId. The accessToken is "mobile:<number>:<nonce>": the app's server turns it into
// the number, as it would through the carrier's gateway. Callbacks are posted to the app thread.
package uts.sdk.modules.DCloudUniVerify

import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSEventLoop
import java.util.UUID

open class UniVerifyManagerPreLoginOptions(
    var success: ((UniVerifyManagerPreLoginSuccess) -> Unit)? = null,
    var fail: ((UniVerifyManagerPreLoginFail) -> Unit)? = null,
)

open class UniVerifyManagerPreLoginSuccess(var number: String, var slogan: String, var privacyName: String, var privacyUrl: String)

open class UniVerifyManagerPreLoginFail(var errCode: Number, var errMsg: String, var cause: UTSError? = null) {
    var errSubject: String = "uni-verify"
}

/** The authorization page's look: full screen or dialog, logo, background colour, button text. */
open class UniVerifyManagerLoginStyle(var fullScreen: Boolean, var logoPath: String? = null, var backgroundColor: String? = null, var loginBtnText: String? = null)

open class UniVerifyManagerLoginOptions(
    var style: UniVerifyManagerLoginStyle? = null,
    var success: ((UniVerifyManagerLoginSuccess) -> Unit)? = null,
    var fail: ((UniVerifyManagerLoginFail) -> Unit)? = null,
)

open class UniVerifyManagerLoginSuccess(var accessToken: String, var openId: String)

open class UniVerifyManagerLoginFail(var errCode: Number, var errMsg: String, var cause: UTSError? = null) {
    var errSubject: String = "uni-verify"
    override fun toString() = "UniVerifyManagerLoginFail($errCode): $errMsg"
}

open class UniverifyManager {
    private var preLoginSim: String? = null

    private fun sim(): String = System.getProperty("device.sim")?.trim() ?: ""

    open fun isPreLoginValid(): Boolean = preLoginSim != null && preLoginSim == sim()

    open fun preLogin(options: UniVerifyManagerPreLoginOptions) {
        val sim = sim()
        UTSEventLoop.post {
            if (sim.isEmpty()) {
                preLoginSim = null
                options.fail?.invoke(UniVerifyManagerPreLoginFail(30005, "preLogin:fail no SIM card"))
            } else {
                preLoginSim = sim
                val masked = if (sim.length >= 7) sim.take(3) + "****" + sim.takeLast(4) else sim
                options.success?.invoke(UniVerifyManagerPreLoginSuccess(masked, "认证服务由运营商提供", "《运营商认证服务协议》", "https://carrier.invalid/agreement"))
            }
        }
    }

    /**
     * style is never read and no authorization page is shown, unlike the real login, which asks
     * the user to confirm.
     */
    open fun login(options: UniVerifyManagerLoginOptions) {
        val sim = sim()
        UTSEventLoop.post {
            if (!isPreLoginValid()) {
                options.fail?.invoke(UniVerifyManagerLoginFail(30005, "login:fail preLogin is not valid"))
            } else {
                preLoginSim = null
                options.success?.invoke(UniVerifyManagerLoginSuccess("mobile:$sim:" + UUID.randomUUID().toString().replace("-", ""), "openid-" + UUID.nameUUIDFromBytes(sim.toByteArray())))
            }
        }
    }

    /** Closes the authorization page; the stand-in shows none. */
    open fun close() {}
}
