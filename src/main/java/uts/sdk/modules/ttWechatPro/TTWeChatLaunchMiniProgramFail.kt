package uts.sdk.modules.ttWechatPro

import io.dcloud.uniapp.IUniError

/**
 * Error type handed to the launchMiniProgram fail callback.
 */
interface TTWeChatLaunchMiniProgramFail: IUniError
