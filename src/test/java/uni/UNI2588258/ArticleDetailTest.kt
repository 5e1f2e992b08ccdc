package uni.UNI2588258

import device.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J8 and J9: an article's detail with its counters; like, unlike, collect and uncollect refresh them and reach the server; no text or no answer ends the loading. */
class ArticleDetailTest : AppTestBase() {
    /** A tap on [icon]'s outline marks the article ([done]), a tap on its filled form unmarks it; the count and the server follow. */
    private fun toggles(icon: String, done: String, before: Int, likes: Boolean) {
        tap("$icon-line")
        shows("${done}成功")
        // Once the article is marked, the count sits under the filled icon instead of the outline.
        assertEquals("${before + 1}", count("$icon-fill"))
        assertEquals(1, marks(likes))
        tap("$icon-fill")
        shows("取消${done}成功")
        assertEquals("$before", count("$icon-line"))
        assertEquals(0, marks(likes))
    }

    /**
     * Counts user 1's marks on article 1, the article this test opens.
     */
    private fun marks(likes: Boolean) = synchronized(server.store) { (if (likes) server.store.likes else server.store.favorites).count { it.articleId == 1 && it.userId == 1 } }

    @Test
    fun readThenLikeAndCollect() {
        login()
        tap("城市更新进入新阶段")
        shows("== page pages/detail/detail", "font-bold \"城市更新进入新阶段\"", "2026-12-01 09:00:00", "本地日报", "老城区改造计划今日公布")
        // The counters in order: likes, comments, collections, shares.
        assertEquals(listOf("12", "3", "3", "2"), listOf("thumb-up-line", "message-line", "star-line", "share-box-line").map { count(it) })

        toggles("thumb-up", "点赞", 12, true)
        toggles("star", "收藏", 3, false)

        // the server refuses (the session ended there): its message shows and nothing changes
        synchronized(server.store) { server.store.tokens.clear() }
        tap("thumb-up-line")
        shows("toast: 请先登录")
        // The count stays at the seed's 12 after the refused like.
        assertEquals("12", count("thumb-up-line"))

        // an article the server holds no text for, then one it cannot be reached for: the loading mask goes
        Device.back()
        Device.tab(2)
        // Null content must still end the loading mask.
        synchronized(server.store) { server.store.article(2).post_content = null }
        tap("地铁新线开通运营")
        shows("== page pages/detail/detail", "font-bold \"地铁新线开通运营\"")
        assertTrue(screen(), !screen().contains("加载中..."))
        Device.back()
        // With the server stopped the detail request fails; the mask must still go.
        server.stop()
        tap("春日花展开幕")
        shows("== page pages/detail/detail")
        assertTrue(screen(), !screen().contains("加载中..."))
    }
}
