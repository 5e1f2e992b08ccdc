package uni.UNI2588258

import device.Device
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J7: without a SIM only the SMS form shows; with one the one-key page logs the SIM's number in. */
class OneKeyLoginTest : AppTestBase() {
    @Test
    fun oneKeyLoginSignsInTheSimNumber() {
        // An empty device.sim means no SIM, so the login page offers no one-key login.
        System.setProperty("device.sim", "")
        Device.tab(3)
        tap("点击登录")
        assertTrue(screen(), screen().contains("== page pages/login/login") && !screen().contains("one-key-login"))
        Device.back()

        // With a SIM number the one-key page opens and shows it masked.
        System.setProperty("device.sim", "13800000009")
        tap("点击登录")
        assertTrue(screen(), screen().contains("== page pages/login/one-key-login") && screen().contains("138****0009"))
        tap("其他方式登录")
        type("请输入手机号", "13800000005")
        tap("获取验证码")
        assertTrue(screen(), screen().contains("短信验证码登录") && screen().contains("秒后重新获取"))
        Device.back()

        tap("点击登录") // the pre-login is still valid: the page shows it again
        // The masked number shows again, never null in its place.
        assertTrue(screen(), screen().contains("138****0009") && !screen().contains("null"))
        tap("本机号码一键登录")
        Device.waitSeconds(3)
        // Once logged in, no login page is left on screen.
        assertFalse(screen(), screen().contains("pages/login"))
        assertTrue(screen(), screen().contains("用户0009"))
        synchronized(server.store) { assertTrue(server.store.users.any { it.mobile == "13800000009" }) }
    }
}
