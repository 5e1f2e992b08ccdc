package uni.UNI2588258

import device.Device
import org.junit.Assert.assertEquals
import org.junit.Test

/** J4 and J5: the mine tab logged out, the SMS login page, then the mine tab logged in with its tools and functions. */
class LoginAndMineTabTest : AppTestBase() {
    @Test
    fun smsLoginFromTheMineTab() {
        Device.tab(3)
        shows("点击登录")
        tap("点击登录")

        // J5: each check in order, then the code with its countdown, a wrong code, the right one
        for ((field, value, toast) in listOf(Triple("", "", "请输入手机号"), Triple("请输入手机号", "1380000", "请输入正确的手机号"),
                Triple("请输入手机号", "13800000009", "请输入验证码"), Triple("请输入验证码", "000000", "请先同意隐私政策"))) {
            if (field.isNotEmpty()) type(field, value)
            tap("立即登录")
            shows("toast: [error] $toast")
        }
        tap("checkbox-blank-circle-line")
        // Two quick taps must send one code.
        tapTwice("获取验证码")
        shows("短信验证码发送成功", "60秒后重新获取")
        Device.waitSeconds(3)
        val code = server.lastSmsCode("13800000009", "login")!!
        // After 3 seconds the label reads 57; a tap now sends no new code.
        tap("57秒后重新获取") // ignored while counting down
        assertEquals(code, server.lastSmsCode("13800000009", "login"))
        // 57 more seconds end the 60-second countdown.
        Device.waitSeconds(57)
        shows("获取验证码")
        type("请输入验证码", if (code == "000000") "111111" else "000000")
        tap("立即登录")
        shows("toast: 验证码错误", "pages/login/login")
        type("请输入验证码", code)
        tap("立即登录")
        shows("登录成功")
        Device.waitSeconds(2)

        // J4: logged in: avatar, nickname, ID; the copy icon; each tool and function opens its page
        val id = synchronized(server.store) { server.store.users.first { it.mobile == "13800000009" }.id }
        shows("== page pages/tabBar/user", "用户0009", "ID: $id", "avatar/1.png")
        tap("file-copy-line")
        shows("已复制", "clipboard: $id")
        for ((item, page) in listOf("评论" to "mine/mine \"我的评论\"", "消息" to "message/message", "收藏" to "mine/mine \"我的收藏\"",
                "点赞" to "mine/mine \"我的点赞\"", "关于我们" to "about/about", "意见反馈" to "feedback/feedback", "设置" to "setting/setting")) {
            tap(item)
            shows("== page pages/$page")
            Device.back()
        }
        // Each row's page was closed again, so the mine tab is on top.
        assertEquals("== page pages/tabBar/user ==", screen().lines().first())
    }
}
