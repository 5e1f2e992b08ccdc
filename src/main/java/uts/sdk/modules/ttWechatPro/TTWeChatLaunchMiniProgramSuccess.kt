package uts.sdk.modules.ttWechatPro

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * What the mini program handed back to the app when it returned (extMsg; empty when it sent nothing).
 */
open class TTWeChatLaunchMiniProgramSuccess: UTSObject {
  /**
   * Non-null, so code reading it needs no null check.
   */
  @JsonNotNull var extMsg: String
  constructor(extMsg: String) {
    this.extMsg = extMsg
  }
}
