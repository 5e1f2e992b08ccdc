/*
 * Drives one-click login: verify makes sure a pre-login is valid before calling login, and login
 * shows the authorization page, then sends the token and openid to the uni-id-co cloud object. A
 * successful server reply is passed to loginSuccess. The authorization page is closed after the
 * server call either succeeds or fails. A failed pre-login either shows the error when the login
 * page is on top, or opens the login page with another login type.
 */
package uni.UNI2588258

import io.dcloud.uniapp.extapi.getUniverifyManager
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.unicloud.uniCloud
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniVerify.UniVerifyManagerLoginOptions
import uts.sdk.modules.DCloudUniVerify.UniVerifyManagerLoginStyle
import uts.sdk.modules.DCloudUniVerify.UniVerifyManagerPreLoginOptions

open class Univerify {
  open fun verify(fullScreen: Boolean) {
    val manager = getUniverifyManager()
    // A pre-login that is still valid lets verify skip preLogin and go straight to the
    // authorization page.
    if (manager.isPreLoginValid()) {
      this.login(fullScreen)
      return
    }
    manager.preLogin(UniVerifyManagerPreLoginOptions(success = {
      console.log("pre login success")
      this.login(fullScreen)
    }, fail = { fail ->
      console.error("pre login fail => " + JSON.stringify(fail))
      val currentPages = getCurrentPages()
      val currentRoute = currentPages[currentPages.length - 1]
      if (currentRoute.route === "uni_modules/uni-id-pages-x/pages/login/login") {
        // The error text is read as errorDesc from the JSON in the nested cause's message; if that
        // message is missing or has no errorDesc, errMsg is shown instead.
        showModal(ShowModalOptions(title = "预登录失败", content = JSON.parseObject(fail.cause?.cause?.message ?: "")?.getString("errorDesc") ?: fail.errMsg, showCancel = false))
      } else {
        // One-click login is unavailable: fall back to the first other login type
        val loginTypes: UTSArray<String>? = loginTypes?.filter<String>(fun(s): Boolean {
          // Only the univerify entry is dropped, so the order of the remaining types is kept.
          return s != "univerify"
        }
        )
        if (currentRoute.route != "uni_modules/uni-id-pages-x/pages/login/login" && loginTypes!!.length > 0) {
          // For example, loginTypes ["univerify","weixin","sms"] filters to ["weixin","sms"], so
          // type becomes "weixin".
          val type = loginTypes[0]
          // The chosen type reaches the login page only as this query parameter.
          val url = "/uni_modules/uni-id-pages-x/pages/login/login?type=$type"
          navigateTo(NavigateToOptions(url = url, success = {
            console.warn("一键登录不可用，已自动切换登录方式，type:$type")
          }, fail = {
            console.log("err", it)
            showModal(ShowModalOptions(content = it.errMsg, showCancel = false))
          }))
        }
      }
    }))
  }
  /**
   * The style passes fullScreen, a logo path, a white background colour and the button text.
   */
  open fun login(fullScreen: Boolean) {
    val manager = getUniverifyManager()
    manager.login(UniVerifyManagerLoginOptions(style = UniVerifyManagerLoginStyle(fullScreen, "/static/logo.png", "#FFFFFF", "一键登录"), success = {
      console.log("login success => " + JSON.stringify(it))
      val res = uniCloud.importObject("uni-id-co", GenCloudObjUniIdCo::class.java).loginByUniverify(object : UTSJSONObject() {
        var access_token = it.accessToken
        var openid = it.openId
      })
      res.then(fun(res: UTSJSONObject){
        console.log("res", res)
        loginSuccess(res)
        // The page is closed only after loginSuccess has run with the server result.
        manager.close()
      }
      ).`catch`(fun(err: Any){
        console.error(JSON.stringify(err))
        // Closing here as well means a failed server call does not leave the authorization page
        // open.
        manager.close()
      }
      )
    }
    , fail = {
      console.error("login fail => " + it)
    }
    ))
  }
}
