package uts.sdk.modules.ttWechatPro

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * The authorization code WeChat returned (the server exchanges it for the user) and the state of the request.
 */
open class TTWeChatLoginSuccess: UTSObject {
  @JsonNotNull var code: String
  /**
   * Nullable, unlike code, so a success can be built without a state.
   */
  var state: String? = null
  constructor(code: String, state: String? = null) {
    this.code = code
    this.state = state
  }
}
