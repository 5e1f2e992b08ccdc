package uni.UNI2588258

import device.Device
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J22 account security rows, J23 account removal, J21 logout from the settings. */
class AccountSettingsTest : AppTestBase() {
    @Test
    fun securityRemovalAndLogout() {
        // Set before the login, so the security page reads a WeChat name from the account.
        synchronized(server.store) { server.store.user(1)!!.wechat_name = "小城微信" }
        login("13800000001")
        Device.tab(3)
        tap("设置")

        // J22: the phone (masked; its row asks before the change), the WeChat name, the removal row
        tap("账号安全")
        shows("== page pages/setting/security", "138****0001", "小城微信", "注销账号")
        tap("手机号")
        shows("-- modal: 更换绑定手机号？")
        Device.modal(true)
        shows("== page pages/profile/edit", "修改手机号")
        Device.back()

        // J23: an SMS of type cancel; an empty and a wrong code are refused; then the account is gone
        tap("注销账号")
        shows("请输入", "138****0001", "收到的短信验证码")
        tap("确认注销")
        shows("请输入短信验证码")
        // Two quick taps must still send one SMS and start one countdown.
        tapTwice("获取验证码")
        shows("验证码发送成功", "60秒后重新获取")
        // One second later it reads 59, as the countdown ticks once a second from 60.
        Device.waitSeconds(1)
        shows("59秒后重新获取")
        val code = server.lastSmsCode("13800000001", "cancel")!!
        // Any code but the sent one is wrong; this picks one that cannot equal it.
        type("请输入验证码", if (code == "000000") "111111" else "000000")
        tap("确认注销")
        shows("toast: 验证码错误")
        type("请输入验证码", code)
        tap("确认注销")
        shows("注销成功")
        // After the success message the app goes back to the settings page, now logged out.
        Device.waitSeconds(3)
        shows("== page pages/setting/setting")
        assertTrue(!screen().contains("退出登录"))
        synchronized(server.store) { assertNull(server.store.user(1)) }
        Device.back()
        shows("点击登录")

        // the same phone logs in again as a new account
        login("13800000001")
        // The removed account's id 1 is not given to the new account.
        synchronized(server.store) { assertNotEquals(1, server.store.users.single { it.mobile == "13800000001" }.id) }

        // J21: logout, confirmed, and the mine tab is logged out again
        tap("设置")
        tap("退出登录")
        shows("-- modal: 提示 / 确定退出登录吗？")
        Device.modal(true)
        // The waits cover the answer to the modal, then the message before the mine tab returns.
        Device.waitSeconds(1)
        shows("退出登录成功")
        Device.waitSeconds(2)
        shows("== page pages/tabBar/user", "点击登录")
        assertTrue(!userModel.isLogin())
    }
}
