package uts.sdk.modules.ttWechatPro

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Arguments for login; state is required and comes back unchanged in the success result.
 */
open class TTWeChatLoginOptions: UTSObject {
  /**
   * Sent as SendAuth.Req.state. The caller can compare the returned state with it to match an
   * answer to its own request.
   */
  @JsonNotNull var state: String
  var success: ((result: TTWeChatLoginSuccess) -> Unit)? = null
  var fail: ((error: TTWeChatLoginFail) -> Unit)? = null
  var complete: ((result: Any) -> Unit)? = null
  constructor(state: String, success: ((result: TTWeChatLoginSuccess) -> Unit)? = null, fail: ((error: TTWeChatLoginFail) -> Unit)? = null, complete: ((result: Any) -> Unit)? = null) {
    this.state = state
    this.success = success
    this.fail = fail
    this.complete = complete
  }
}
