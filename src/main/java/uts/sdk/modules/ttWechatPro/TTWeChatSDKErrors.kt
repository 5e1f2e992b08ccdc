package uts.sdk.modules.ttWechatPro

import io.dcloud.uts.Map
import io.dcloud.uts._uM

/** The errSubject of every error this module reports. */
val uniErrorSubject: String = "uni-ttWechatPro"

/**
 * Messages for the module's error codes; a code without an entry keeps the message given with it.
 */
val TTWeChatSDKErrors: Map<Number, String> = _uM(
  900 to "微信客户端未安装",
  901 to "用户取消",
  902 to "用户拒绝授权",
  903 to "微信请求发送失败"
)
