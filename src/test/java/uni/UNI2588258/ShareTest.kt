package uni.UNI2588258

import device.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J11: an article shared to a WeChat friend and to Moments reports success and counts; copy link fills the clipboard. */
class ShareTest : AndroidAppTestBase() {
    @Test
    fun shareToFriendAndMomentsThenCopyLink() {
        login()
        tap("城市更新进入新阶段")
        for (target in listOf("微信", "微信朋友圈")) {
            tap("share-box-line")
            tap(target)
            assertTrue(screen(), screen().contains("分享成功"))
            Device.waitSeconds(2)
        }
        // The count is read straight off the screen text, so this depends on the exact indentation
        // the device prints.
        assertTrue(screen(), screen().contains("share-box-line\"\n                    text \"4\""))
        synchronized(server.store) { assertEquals(4, server.store.articles[1]!!.post_share_count) }

        // a share cancelled in WeChat is not counted
        System.setProperty("wechat.answer", "cancel")
        tap("share-box-line")
        tap("微信")
        assertTrue(screen(), screen().contains("用户取消"))
        Device.waitSeconds(2)
        synchronized(server.store) { assertEquals(4, server.store.articles[1]!!.post_share_count) }

        tap("share-box-line")
        tap("复制链接")
        Device.back()
        assertTrue(screen(), screen().contains("已复制到剪贴板") && screen().contains("-- clipboard: 城市更新进入新阶段\nhttp://www.app.example/article/1.html"))
        // Copying the link counts as a share too: 4 becomes 5.
        synchronized(server.store) { assertEquals(5, server.store.articles[1]!!.post_share_count) }
    }
}
