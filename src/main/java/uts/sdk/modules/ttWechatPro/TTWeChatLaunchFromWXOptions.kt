package uts.sdk.modules.ttWechatPro

import io.dcloud.uts.UTSObject

/**
 * Arguments for onLaunchFromWX: callback receives the messageExt of each message WeChat opens the app with.
 */
open class TTWeChatLaunchFromWXOptions: UTSObject {
  /**
   * May be null; handleLaunchFromWX then drops the messageExt.
   */
  var callback: ((messageExt: String) -> Unit)? = null
  constructor(callback: ((messageExt: String) -> Unit)? = null) {
    this.callback = callback
  }
}
