/*
 * Marker interface for register errors, adding nothing to IUniError.
 */
package uts.sdk.modules.ttWechatPro

import io.dcloud.uniapp.IUniError

interface TTWeChatRegisterFail: IUniError
