package uts.sdk.modules.ttWechatPro

import io.dcloud.uniapp.SourceError
import io.dcloud.uniapp.UniError

/**
 * Error for the launchMiniProgram fail callback; the TTWeChatSDKErrors message for errCode overrides errMsg
 * when one exists.
 */
class TTWeChatLaunchMiniProgramFailImpl: UniError, TTWeChatLaunchMiniProgramFail {
  constructor(errCode: Number, errMsg: String = "", cause: SourceError? = null) : super() {
  var resolvedErrMsg: String = ""
  // The table wins over the passed errMsg: code 900 always gets its table message, and a code like
  // 999 keeps errMsg.
  val localMsg = TTWeChatSDKErrors.get(errCode)
  if (localMsg != null) {
    resolvedErrMsg = localMsg
  } else {
    resolvedErrMsg = errMsg
  }
  errSubject = uniErrorSubject
  this.errCode = errCode
  this.errMsg = resolvedErrMsg
  if (cause != null) {
    this.cause = cause
  }
  }
}
