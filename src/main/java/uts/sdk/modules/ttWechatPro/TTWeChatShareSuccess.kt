/*
 * Result type for a successful share call, carrying no fields of its own.
 */
package uts.sdk.modules.ttWechatPro

import io.dcloud.uts.UTSObject

open class TTWeChatShareSuccess: UTSObject()
