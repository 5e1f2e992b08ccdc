package uni.UNI2588258

import device.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J24: feedback with the account's phone filled in; empty text and a bad phone are refused; the text is stored on the server. */
class FeedbackTest : AppTestBase() {
    @Test
    fun feedbackIsStored() {
        login("13800000002")
        Device.tab(3)
        tap("意见反馈")
        // The phone field starts with the logged-in account's number.
        assertTrue(screen(), screen().contains("== page pages/feedback/feedback") && screen().contains("modelValue=\"13800000002\""))
        tap("提交")
        assertTrue(screen(), screen().contains("toast: 请输入建议或问题"))
        type("请输入建议或问题", "希望增加夜间模式")
        type("请输入手机号", "1380000")
        tap("提交")
        assertTrue(screen(), screen().contains("toast: 请输入正确的手机号"))
        // An empty phone is accepted; the stored entry still carries the account's phone.
        type("请输入手机号", "")
        tap("提交")
        assertTrue(screen(), screen().contains("提交成功"))
        Device.waitSeconds(2)
        assertTrue(screen(), screen().contains("== page pages/tabBar/user"))
        synchronized(server.store) {
            // Exactly one entry: the refused submits stored nothing.
            val f = server.store.feedback.single()
            assertEquals(listOf(2, "13800000002", "希望增加夜间模式"), listOf(f.userId, f.mobile, f.feedback))
        }
    }
}
