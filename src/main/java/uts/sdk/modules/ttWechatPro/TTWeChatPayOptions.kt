/*
 * Holds the arguments of a pay call: six required payment fields, followed by success, fail and
 * complete callbacks that default to null.
 */
package uts.sdk.modules.ttWechatPro

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TTWeChatPayOptions: UTSObject {
  @JsonNotNull var partnerId: String
  @JsonNotNull var prepayId: String
  @JsonNotNull var nonceStr: String
  /**
   * timeStamp is a Number, while every other payment field is a String.
   */
  @JsonNotNull var timeStamp: Number
  /**
   * package is a Kotlin keyword, so it must stay in backticks wherever it is declared or used.
   */
  @JsonNotNull var `package`: String
  @JsonNotNull var sign: String
  var success: ((result: TTWeChatPaySuccess) -> Unit)? = null
  var fail: ((error: TTWeChatPayFail) -> Unit)? = null
  /**
   * complete takes Any rather than the success type or the fail type.
   */
  var complete: ((result: Any) -> Unit)? = null
  constructor(partnerId: String, prepayId: String, nonceStr: String, timeStamp: Number, `package`: String, sign: String, success: ((result: TTWeChatPaySuccess) -> Unit)? = null, fail: ((error: TTWeChatPayFail) -> Unit)? = null, complete: ((result: Any) -> Unit)? = null) {
    this.partnerId = partnerId
    this.prepayId = prepayId
    this.nonceStr = nonceStr
    this.timeStamp = timeStamp
    this.`package` = `package`
    this.sign = sign
    this.success = success
    this.fail = fail
    this.complete = complete
  }
}
