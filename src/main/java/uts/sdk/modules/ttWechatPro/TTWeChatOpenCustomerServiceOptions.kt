/*
 * Holds the arguments of an openCustomerService call: two required strings, plus success, fail and
 * complete callbacks that stay null unless passed.
 */
package uts.sdk.modules.ttWechatPro

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TTWeChatOpenCustomerServiceOptions: UTSObject {
  @JsonNotNull var corpId: String
  @JsonNotNull var url: String
  var success: ((result: TTWeChatOpenCustomerServiceSuccess) -> Unit)? = null
  var fail: ((error: TTWeChatOpenCustomerServiceFail) -> Unit)? = null
  /**
   * complete is typed Any, so it is not tied to the success type or the fail type.
   */
  var complete: ((result: Any) -> Unit)? = null
  constructor(corpId: String, url: String, success: ((result: TTWeChatOpenCustomerServiceSuccess) -> Unit)? = null, fail: ((error: TTWeChatOpenCustomerServiceFail) -> Unit)? = null, complete: ((result: Any) -> Unit)? = null) {
    this.corpId = corpId
    this.url = url
    this.success = success
    this.fail = fail
    this.complete = complete
  }
}
