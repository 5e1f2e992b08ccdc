/*
 * Drives WeChat login from the user tab, with system properties setting the openid and whether
 * WeChat answers cancel or ok. A cancelled authorization shows a failure. An unknown openid must
 * first bind a phone on the profile edit page, and the server's store then records that phone
 * against the openid. After logging out, the same openid goes straight in.
 */
package uni.UNI2588258

import device.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J6: WeChat login; cancelled in WeChat it fails, a new account binds a phone first, then goes straight in. */
class WeChatLoginTest : AndroidAppTestBase() {
    private fun weChatLogin() {
        tap("点击登录")
        tap("其他方式登录")
        tap("已阅读并同意")
    }

    @Test
    fun newAccountBindsAPhoneThenLogsInDirectly() {
        System.setProperty("wechat.openid", "wx-openid-0021")
        Device.tab(3)
        System.setProperty("wechat.answer", "cancel")
        weChatLogin()
        assertTrue(screen(), screen().contains("授权失败"))
        Device.back()

        System.setProperty("wechat.answer", "ok")
        weChatLogin()
        assertTrue(screen(), screen().contains("== page pages/profile/edit") && screen().contains("请绑定手机号"))
        type("请输入手机号", "13800000021")
        tap("获取验证码")
        // Filtering on the wx_bind type picks the code of this send, since the server keys each
        // code by phone and type.
        type("请输入验证码", server.lastSmsCode("13800000021", "wx_bind")!!)
        tap("确认提交")
        Device.waitSeconds(2)
        assertTrue(screen(), screen().contains("== page pages/tabBar/user") && screen().contains("微信用户0021"))
        synchronized(server.store) { assertEquals("13800000021", server.store.users.single { it.wechat_id == "wx-openid-0021" }.mobile) }

        tap("设置")
        tap("退出登录")
        Device.modal(true)
        Device.waitSeconds(2)
        weChatLogin()
        assertTrue(screen(), screen().contains("== page pages/tabBar/user") && screen().contains("登录成功") && screen().contains("微信用户0021"))
    }
}
