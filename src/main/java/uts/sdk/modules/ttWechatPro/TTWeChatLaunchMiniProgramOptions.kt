package uts.sdk.modules.ttWechatPro

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Arguments for launchMiniProgram: the mini program's original id (userName), the page path to open and its
 * version (miniProgramType: 0 release, 1 test, 2 preview).
 */
open class TTWeChatLaunchMiniProgramOptions: UTSObject {
  @JsonNotNull var userName: String
  @JsonNotNull var path: String
  /**
   * Sent with toInt(), so a fraction is truncated: 1.7 becomes 1, the test version.
   */
  @JsonNotNull var miniProgramType: Number
  var success: ((result: TTWeChatLaunchMiniProgramSuccess) -> Unit)? = null
  var fail: ((error: TTWeChatLaunchMiniProgramFail) -> Unit)? = null
  /**
   * complete gets the same object as success or fail, after that callback has run.
   */
  var complete: ((result: Any) -> Unit)? = null
  constructor(userName: String, path: String, miniProgramType: Number, success: ((result: TTWeChatLaunchMiniProgramSuccess) -> Unit)? = null, fail: ((error: TTWeChatLaunchMiniProgramFail) -> Unit)? = null, complete: ((result: Any) -> Unit)? = null) {
    this.userName = userName
    this.path = path
    this.miniProgramType = miniProgramType
    this.success = success
    this.fail = fail
    this.complete = complete
  }
}
