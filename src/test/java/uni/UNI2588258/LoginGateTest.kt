package uni.UNI2588258

import device.Device
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J27: security, like, collect, share and comment ask to log in when logged out, and to bind a phone when the account
 * has none; feedback asks to log in (a logged-in account without a phone may send feedback).
 */
class LoginGateTest : AppTestBase() {
    private fun asks(action: String, ask: String) {
        tap(action)
        assertTrue("$action:\n" + screen(), screen().contains("-- modal: 提示 / $ask"))
    }

    /** Each gated action of the settings and the article asks [ask]; "cancel" leaves the user where they were. */
    private fun everyGateAsks(ask: String) {
        Device.tab(3)
        tap("设置")
        asks("账号安全", ask)
        Device.modal(false)
        Device.tab(2)
        tap("老年大学扩招")
        for (action in listOf("thumb-up-line", "star-line", "share-box-line")) {
            asks(action, ask)
            Device.modal(false)
        }
        tap("我来说两句")
        asks("我来说两句", ask)
        Device.modal(false)
        // Cancel leaves only the tab and the detail page open, with no comment popup drawn.
        assertTrue(screen(), screen().lines().count { it.startsWith("== ") } == 2 && !screen().contains("cl-popup__draw"))
        tap("close-circle-fill")
        Device.back()
    }

    @Test
    fun gatedActionsAskToLogInThenToBindAPhone() {
        everyGateAsks("您还未登录，是否前往登录？")
        Device.tab(3)
        // Feedback is checked apart: it asks for a login but never for a phone.
        asks("意见反馈", "您还未登录，是否前往登录？")
        Device.modal(true)
        assertTrue(screen(), screen().contains("== page pages/login/login"))
        Device.back()

        login("13800000002")
        // Removing the phone on the server makes this an account without a phone.
        synchronized(server.store) { server.store.users.first { it.mobile == "13800000002" }.mobile = null }
        Device.tab(1) // so that the mine tab shows again and reads the account
        everyGateAsks("您还未绑定手机号，是否前往绑定？")
        Device.tab(3)
        tap("设置")
        asks("账号安全", "您还未绑定手机号")
        // Confirming leads to the page that binds a phone.
        Device.modal(true)
        assertTrue(screen(), screen().contains("== page pages/profile/edit") && screen().contains("绑定手机号") && screen().contains("首次登录，请绑定手机号"))
    }
}
