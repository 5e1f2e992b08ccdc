/*
 * Seeds eleven comments, then checks the comment dialog's paging and its send rules against the
 * server store. stored() reads that store under its lock, so counts taken around a tap show what
 * the server kept.
 */
package uni.UNI2588258

import apiserver.Comment
import device.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J10: an article's comments page by ten; an empty comment cannot be sent; a sent one is stored and listed. */
class CommentsTest : AppTestBase() {
    private fun stored() = synchronized(server.store) { server.store.comments.filter { it.object_id == 2 }.map { it.content } }

    @Test
    fun listAndPostComments() {
        // Timestamps one minute apart make 第11条评论 the newest, so it is on the first page and 第1条评论
        // appears only after Device.more().
        synchronized(server.store) { for (i in 1..11) server.store.comments += Comment(100 + i, 2, 2, "第${i}条评论", 1796119200000 + i * 60000L) }
        login()
        Device.tab(2)
        tap("地铁新线开通运营")
        tap("message-line")
        shows("== dialog pages/detail/reply \"评论\"", "晨跑的猫", "第11条评论", "加载更多")
        assertEquals(10, Regex("条评论").findAll(screen()).count())
        Device.more()
        shows("第1条评论", "没有更多了")

        tap("我来说两句")
        shows("发表评论", "button.done-button.disabled disabled \"发送\"")
        // The disabled 发送 must send nothing, so the stored count stays at 11.
        tap("发送")
        assertEquals(11, stored().size)
        type("请发表一下自己的想法吧", "地铁开通真方便")
        tap("发送")
        shows("评论已提交，正在审核中")
        assertEquals("地铁开通真方便", stored().last())
        Device.waitSeconds(2)
        assertFalse(screen().contains("发表评论"))
        // The sent comment must be listed above the newest seeded one.
        assertTrue(screen().indexOf("地铁开通真方便") in 0 until screen().indexOf("第11条评论"))
    }
}
