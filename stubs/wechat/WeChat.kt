// Stand-in for the WeChat app (a sign-in and share service). Inside Robolectric it is installed (package
// com.tencent.mm with WeChat's signature, which the OpenSDK checks) and answers what the OpenSDK sends: the
// requests it starts WeChat's entry activity with (login, share) and the mini-program launches it hands to
// WeChat's content provider. It answers as WeChat does, by starting the app's <package>.wxapi.WXEntryActivity
// with the response, on the app's thread: login gives the auth code "openid:<openid>:<n>" (the API server
// stand-in maps the openid to a user); share and mini program succeed. Settings (system properties):
// wechat.openid (the WeChat account; default "wx-user-1"), wechat.answer (ok | cancel | denied; default ok).
package wechat

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.tencent.mm.opensdk.channel.a.b as Checksum
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import io.dcloud.uts.UTSEventLoop
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

object WeChat {
    private const val PACKAGE = "com.tencent.mm"
    private var logins = 0

    /** Installs WeChat on the device (once the app's Robolectric application exists). */
    fun install() {
        val app = RuntimeEnvironment.getApplication()
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            signatures = arrayOf(Signature(signature))
            applicationInfo = ApplicationInfo().apply {
                packageName = PACKAGE
                metaData = Bundle().apply { putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT) }
            }
        })
        Robolectric.setupContentProvider(Provider::class.java, "com.tencent.mm.sdk.comm.provider")
    }

    /** WeChat's content provider: the SDK asks it for a token right before each request it sends, and hands it mini-program launches. */
    class Provider : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor? {
            when (uri.lastPathSegment) {
                "genTokenForOpenSdk" -> UTSEventLoop.post { takeRequests() }
                // args: appId, userName, path, miniprogramType, extData
                "launchWXMiniprogram" -> UTSEventLoop.post {
                    println("[wechat] mini program ${args!![1]} opened at ${args[2]}")
                    answer(RuntimeEnvironment.getApplication().packageName, args[0], WXLaunchMiniProgram.Resp().apply { extMsg = "" })
                }
            }
            return null
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** Takes the requests started at WeChat's entry activity and answers login and share. */
    private fun takeRequests() {
        ShadowLooper.idleMainLooper()
        val started = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val request = started.nextStartedActivity ?: return
            if (request.component?.packageName != PACKAGE) continue
            val extras = request.extras ?: continue
            val resp = when (extras.getInt("_wxapi_command_type")) {
                1 -> SendAuth.Resp().apply {
                    state = SendAuth.Req(extras).state
                    code = "openid:" + (System.getProperty("wechat.openid") ?: "wx-user-1") + ":" + ++logins
                }
                2 -> SendMessageToWX.Resp()
                else -> continue
            }
            val appId = Uri.parse(extras.getString("_mmessage_content")).getQueryParameter("appid") ?: ""
            answer(extras.getString("_mmessage_appPackage")!!, appId, resp)
        }
    }

    /** Starts the app's WXEntryActivity with the response, as WeChat does. */
    private fun answer(appPackage: String, appId: String, resp: BaseResp) {
        // Every response, mini-program launches included, gets the errCode set by wechat.answer at
        // once and with no prompt, whereas WeChat waits for the user to confirm or cancel.
        resp.errCode = when (System.getProperty("wechat.answer")) {
            "cancel" -> BaseResp.ErrCode.ERR_USER_CANCEL
            "denied" -> BaseResp.ErrCode.ERR_AUTH_DENIED
            else -> BaseResp.ErrCode.ERR_OK
        }
        val content = "weixin://sendresp?appid=$appId"
        val intent = Intent().setClassName(appPackage, "$appPackage.wxapi.WXEntryActivity")
            .putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
            .putExtra("_mmessage_appPackage", PACKAGE)
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_checksum", Checksum.a(content, Build.SDK_INT, PACKAGE))
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        val activity = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
        Robolectric.buildActivity(Class.forName(activity.targetActivity ?: activity.name).asSubclass(Activity::class.java), intent).create()
    }
}
