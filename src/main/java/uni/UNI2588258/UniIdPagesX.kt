package uni.UNI2588258

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

// What Univerify.kt (an older uni-id-pages-x one-key flow that nothing calls) takes from uni-id-pages-x.

/** The app's login types: one-key, SMS code, WeChat. */
val loginTypes: UTSArray<String>? = _uA("univerify", "smsCode", "weixin")

/** After a uni-id-co login: reports success and leaves the login page. */
fun loginSuccess(res: UTSJSONObject) {
    console.log("loginSuccess", res)
    showToast(ShowToastOptions(title = "登录成功", icon = "success"))
    // Goes back exactly one page, so the login page must be on top; it navigates while the toast
    // may still show.
    navigateBack(NavigateBackOptions(delta = 1))
}
