/*
 * Holds the arguments of a register call: the app id and the universal link, both required, plus
 * success, fail and complete callbacks that default to null.
 */
package uts.sdk.modules.ttWechatPro

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TTWeChatRegisterOptions: UTSObject {
  @JsonNotNull var appid: String
  @JsonNotNull var universalLink: String
  var success: ((result: TTWeChatRegisterSuccess) -> Unit)? = null
  var fail: ((error: TTWeChatRegisterFail) -> Unit)? = null
  /**
   * complete is typed Any, so it is not bound to the success type or the fail type.
   */
  var complete: ((result: Any) -> Unit)? = null
  constructor(appid: String, universalLink: String, success: ((result: TTWeChatRegisterSuccess) -> Unit)? = null, fail: ((error: TTWeChatRegisterFail) -> Unit)? = null, complete: ((result: Any) -> Unit)? = null) {
    this.appid = appid
    this.universalLink = universalLink
    this.success = success
    this.fail = fail
    this.complete = complete
  }
}
