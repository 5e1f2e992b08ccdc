package uts.sdk.modules.ttWechatPro

import io.dcloud.uniapp.IUniError

/**
 * Error type handed to the openCustomerService fail callback.
 */
interface TTWeChatOpenCustomerServiceFail: IUniError
