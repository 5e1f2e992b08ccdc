/*
 * Marker interface for pay errors, which TTWeChatPayFailImpl implements on top of UniError.
 */
package uts.sdk.modules.ttWechatPro

import io.dcloud.uniapp.IUniError

interface TTWeChatPayFail: IUniError
