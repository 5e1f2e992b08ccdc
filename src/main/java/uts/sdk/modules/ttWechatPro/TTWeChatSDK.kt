/*
 * Declares the operations a WeChat bridge implementation provides. Apart from isInstall and
 * offLaunchFromWX, each method takes one options object and returns nothing.
 */
package uts.sdk.modules.ttWechatPro

interface TTWeChatSDK {
  fun isInstall(): Boolean
  fun register(options: TTWeChatRegisterOptions)
  fun login(options: TTWeChatLoginOptions)
  fun share(options: TTWeChatShareOptions)
  fun pay(options: TTWeChatPayOptions)
  fun openCustomerService(options: TTWeChatOpenCustomerServiceOptions)
  fun launchMiniProgram(options: TTWeChatLaunchMiniProgramOptions)
  fun onLaunchFromWX(options: TTWeChatLaunchFromWXOptions)
  fun offLaunchFromWX()
}
