package uts.sdk.modules.ttWechatPro

import io.dcloud.uniapp.IUniError

/**
 * Error type handed to the login fail callback.
 */
interface TTWeChatLoginFail: IUniError
