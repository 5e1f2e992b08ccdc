/*
 * Builds the error handed to an open-customer-service fail callback, carrying the code, a resolved
 * message and an optional cause.
 */
package uts.sdk.modules.ttWechatPro

import io.dcloud.uniapp.SourceError
import io.dcloud.uniapp.UniError

class TTWeChatOpenCustomerServiceFailImpl: UniError, TTWeChatOpenCustomerServiceFail {
  constructor(errCode: Number, errMsg: String = "", cause: SourceError? = null) : super() {
  var resolvedErrMsg: String = ""
  // A message found for the code in TTWeChatSDKErrors wins, and errMsg is only the fallback.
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
