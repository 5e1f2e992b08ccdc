/*
 * Describes the mini program attached to a share: three required strings and an optional
 * miniProgramType that stays null unless given.
 */
package uts.sdk.modules.ttWechatPro

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TTWeChatShareMiniProgramOptions: UTSObject {
  @JsonNotNull var userName: String
  @JsonNotNull var path: String
  @JsonNotNull var webpageUrl: String
  open var miniProgramType: Number? = null
  constructor(userName: String, path: String, webpageUrl: String, miniProgramType: Number? = null) {
    this.userName = userName
    this.path = path
    this.webpageUrl = webpageUrl
    this.miniProgramType = miniProgramType
  }
}
