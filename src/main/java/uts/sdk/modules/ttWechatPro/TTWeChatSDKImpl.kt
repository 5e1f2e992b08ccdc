package uts.sdk.modules.ttWechatPro

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.dcloud.uts.UTSAndroid
import java.io.File

/**
 * The WeChat bridge over the WeChat OpenSDK. Each request keeps its options here until WeChat answers
 * through WXEntryActivity, which reads them back; a request that cannot be sent fails at once
 * (900: WeChat not installed, 903: WeChat refused the request).
 */
class TTWeChatSDKImpl : TTWeChatSDK {
  /**
   * There is one slot per request kind, so a second call before WeChat answers replaces the first
   * call's options.
   */
  var loginOptions: TTWeChatLoginOptions? = null
  var shareOptions: TTWeChatShareOptions? = null
  var payOptions: TTWeChatPayOptions? = null
  var launchMiniProgramOptions: TTWeChatLaunchMiniProgramOptions? = null
  var openCustomerServiceOptions: TTWeChatOpenCustomerServiceOptions? = null
  private var launchFromWXOptions: TTWeChatLaunchFromWXOptions? = null
  private var api: IWXAPI? = null
  /**
   * Empty until register. The handle is created once with whatever appId holds at that moment; a
   * later register only calls registerApp on it.
   */
  private var appId = ""

  /** The OpenSDK handle, made on first use: by register, or by WXEntryActivity when WeChat opens the app first. */
  fun getOrCreateApi(ctx: Context): IWXAPI = api ?: WXAPIFactory.createWXAPI(ctx, appId, true).also { api = it }

  /** The handle over the app's Context; without one (no Android) WeChat is not there. */
  private fun api(): IWXAPI? = UTSAndroid.getAppContext()?.let { getOrCreateApi(it) }

  /**
   * Also false when there is no app Context, so send reports 900 in that case too.
   */
  override fun isInstall(): Boolean = api()?.isWXAppInstalled == true

  override fun register(options: TTWeChatRegisterOptions) {
    appId = options.appid
    // A refused registration is reported as 900 too, the same code as a missing WeChat.
    if (api()?.registerApp(options.appid) == true) done(TTWeChatRegisterSuccess(), options.success, options.complete)
    else done(TTWeChatRegisterFailImpl(900), options.fail, options.complete)
  }

  override fun login(options: TTWeChatLoginOptions) {
    loginOptions = options
    val req = SendAuth.Req()
    req.scope = "snsapi_userinfo"
    req.state = options.state
    send(req)?.let { done(TTWeChatLoginFailImpl(it), options.fail, options.complete) }
  }

  /** The type is a shareType number: 0 text, 1 image, 2 link, 3 music, 4 video, 5 mini program. */
  override fun share(options: TTWeChatShareOptions) {
    shareOptions = options
    // shareOptions is already replaced before this check. toInt() truncates, so 2.9 shares a link;
    // any other number fails with 999 and nothing is sent.
    val media: WXMediaMessage.IMediaObject = when (options.type.toInt()) {
      // Text falls back from desc to title to an empty string.
      0 -> WXTextObject(options.desc ?: options.title ?: "")
      1 -> WXImageObject(bytes(options.imageUrl))
      2 -> WXWebpageObject(options.href)
      3 -> WXMusicObject().apply { musicUrl = options.musicUrl }
      4 -> WXVideoObject().apply { videoUrl = options.videoUrl }
      5 -> WXMiniProgramObject().apply {
        userName = options.miniProgram?.userName
        path = options.miniProgram?.path
        webpageUrl = options.miniProgram?.webpageUrl
        miniprogramType = options.miniProgram?.miniProgramType?.toInt() ?: 0
      }
      else -> return done(TTWeChatShareFailImpl(999, "不支持的分享类型"), options.fail, options.complete)
    }
    val message = WXMediaMessage(media)
    message.title = options.title
    message.description = options.desc
    // A thumbnail that is not a readable local file is left out; the share goes on without it.
    message.thumbData = bytes(options.thumbImageUrl)
    val req = SendMessageToWX.Req()
    req.transaction = "share" + System.currentTimeMillis()
    req.message = message
    req.scene = options.scene.toInt()
    send(req)?.let { done(TTWeChatShareFailImpl(it), options.fail, options.complete) }
  }

  override fun pay(options: TTWeChatPayOptions) {
    payOptions = options
    val req = PayReq()
    // Taken from register, not from the options; it is empty when register has not run.
    req.appId = appId
    req.partnerId = options.partnerId
    req.prepayId = options.prepayId
    req.nonceStr = options.nonceStr
    // Fractions are dropped before formatting, e.g. 1234.0 is sent as "1234".
    req.timeStamp = options.timeStamp.toLong().toString()
    req.packageValue = options.`package`
    req.sign = options.sign
    send(req)?.let { done(TTWeChatPayFailImpl(it), options.fail, options.complete) }
  }

  override fun openCustomerService(options: TTWeChatOpenCustomerServiceOptions) {
    openCustomerServiceOptions = options
    val req = WXOpenCustomerServiceChat.Req()
    req.corpId = options.corpId
    req.url = options.url
    send(req)?.let { done(TTWeChatOpenCustomerServiceFailImpl(it), options.fail, options.complete) }
  }

  override fun launchMiniProgram(options: TTWeChatLaunchMiniProgramOptions) {
    launchMiniProgramOptions = options
    val req = WXLaunchMiniProgram.Req()
    req.userName = options.userName
    req.path = options.path
    req.miniprogramType = options.miniProgramType.toInt()
    send(req)?.let { done(TTWeChatLaunchMiniProgramFailImpl(it), options.fail, options.complete) }
  }

  override fun onLaunchFromWX(options: TTWeChatLaunchFromWXOptions) {
    launchFromWXOptions = options
  }

  override fun offLaunchFromWX() {
    launchFromWXOptions = null
  }

  /** WXEntryActivity hands over the messageExt of a message WeChat opened the app with. */
  fun handleLaunchFromWX(messageExt: String) {
    launchFromWXOptions?.callback?.invoke(messageExt)
  }

  /** Sends a request to WeChat; the error code when it could not be sent, else null. */
  private fun send(req: BaseReq): Number? = if (!isInstall()) 900 else if (api()?.sendReq(req) != true) 903 else null

  /**
   * Runs synchronously: the specific callback first, then complete with the same object.
   */
  private fun <T> done(result: T, callback: ((T) -> Unit)?, complete: ((Any) -> Unit)?) {
    callback?.invoke(result)
    complete?.invoke(result as Any)
  }

  private fun bytes(path: String?): ByteArray? = path?.removePrefix("file://")?.let { File(it) }?.takeIf { it.isFile }?.readBytes()

  companion object {
    // Module calls and WXEntryActivity share this instance, which lets the stored options reach
    // WeChat's answer.
    val shared = TTWeChatSDKImpl()
  }
}

fun getTTWeChatSDK(): TTWeChatSDK? = TTWeChatSDKImpl.shared
