package uni.UNI2588258

import device.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J18 profile and avatar, J19 nickname (2–8 characters, the changes left) and gender, J20 change of the bound phone. */
class ProfileEditTest : AppTestBase() {
    private fun user() = synchronized(server.store) { server.store.user(1)!! }

    @Test
    fun profileEdits() {
        login("13800000001")
        Device.tab(3)
        tap("编辑资料")
        shows("编辑资料", "城市观察员", "男", "138****0001", "avatar/2.png")

        // J18: the avatar popup, pick another one
        tap("头像")
        Device.back() // the back key closes the popup first
        assertTrue(screen(), screen().contains("== page pages/profile/profile") && !screen().contains("请选择头像"))
        tap("头像")
        val lines = screen().lines()
        // The tappable tile is the last node line before the avatar/4.png image; its number sits
        // in brackets, e.g. "[23] view" gives 23.
        val tile = lines.take(lines.indexOfFirst { it.contains("avatar/4.png") }).last { it.trim().startsWith("[") }
        Device.tap(tile.trim().drop(1).substringBefore("]").toInt())
        tap("立即更改")
        shows("更换成功")
        assertEquals("http://img.app.example/avatar/4.png", user().avatar)

        // J19: nickname checks, the save, the count of changes left as the server gives it
        tap("昵称")
        shows("编辑昵称", "本月还可以修改3次")
        // Rows in order: empty, 1 character, 9 characters, then a valid 3-character name.
        for ((name, toast) in listOf("" to "请输入昵称", "A" to "昵称不能少于2个字符", "城市观察员一号选手" to "昵称不能超过8个字符", "新名字" to "保存成功")) {
            type("请输入昵称", name)
            tap("保存")
            shows("toast: ${if (name == "新名字") "[success]" else "[error]"} $toast")
        }
        Device.waitSeconds(1)
        assertEquals("新名字", user().user_nickname)
        tap("昵称")
        // Each saved nickname lowers the server's count by one, so 3 becomes 2.
        shows("本月还可以修改2次")
        Device.back()
        // Set to zero on the server; the screen sees it only once the mine tab reads the account
        // again.
        synchronized(server.store) { user().user_nickname_update_nums = 0 }
        Device.back() // the mine tab reads the account again
        tap("编辑资料")
        tap("昵称")
        shows("本月还可以修改0次", "button.submit-btn.disabled")
        Device.back()

        // J19: gender
        tap("性别")
        // The value "2" picks 女, stored as sex 2.
        type("男", "2")
        tap("保存")
        Device.waitSeconds(1)
        shows("== page pages/profile/profile", "女")
        assertEquals(2, user().sex)

        // J20: the checks, an SMS of type bind, the new phone stored
        tap("手机号")
        shows("更换绑定手机号？")
        Device.modal(true)
        shows("修改手机号")
        // Each row expects one check's message; only the last, a free valid number, sends a code.
        for ((phone, toast) in listOf("" to "请输入手机号", "13800000001" to "当前手机号已绑定，无需重复绑定", "13800000002" to "该手机号已被其他账号绑定",
                "1380000000" to "请输入正确的手机号", "13800000007" to "验证码发送成功")) {
            type("请输入手机号", phone)
            tapTwice("获取验证码")
            shows(toast)
        }
        shows("60秒后重新获取")
        Device.waitSeconds(1)
        shows("59秒后重新获取")
        // The code of type bind sent to the new phone.
        type("请输入验证码", server.lastSmsCode("13800000007", "bind")!!)
        tap("确认提交")
        shows("绑定成功")
        Device.waitSeconds(1)
        shows("== page pages/profile/profile", "138****0007")
        assertEquals("13800000007", user().mobile)
    }
}
