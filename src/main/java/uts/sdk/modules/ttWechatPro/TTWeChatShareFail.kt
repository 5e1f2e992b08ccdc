/*
 * Marker interface for share errors, which TTWeChatShareFailImpl implements on UniError.
 */
package uts.sdk.modules.ttWechatPro

import io.dcloud.uniapp.IUniError

interface TTWeChatShareFail: IUniError
