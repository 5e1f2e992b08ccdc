/*
 * Holds app-wide mutable settings: debug and privacy flags, a permission listener, agreement and
 * privacy URLs derived from HOST, and the one-key-login switch.
 */
package uni.UNI2588258

import uts.sdk.modules.DCloudUniCreateRequestPermissionListener.RequestPermissionListener

open class GenGlobalData {
	var debug:Boolean = false
	var isAgreePrivacy:Boolean = false
	var isSkip:Boolean = false
	var permissionListener:RequestPermissionListener ?= null
	// 协议和隐私政策地址
	var agreementUrl: String = HOST + "/agreement.php"
	var privacyUrl: String = HOST + "/privacy.php"
	//是否默认开启一键登录，true是开启一键登录false是关闭一键登录
	var oneKeyLoginEnable: Boolean = true;
}
