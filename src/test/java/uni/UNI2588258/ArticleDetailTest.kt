package uni.UNI2588258

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J8 and J9: an article's detail with its counters; like, unlike, collect and uncollect refresh them and reach the server. */
class ArticleDetailTest : AppTestBase() {
    private fun shows(vararg texts: String) = screen().let { s -> texts.forEach { assertTrue("\"$it\" missing:\n$s", s.contains(it)) } }

    /** The count drawn under an action icon. */
    private fun count(icon: String) = Regex("\"$icon\"\n\\s*text \"(\\d+)\"").find(screen())?.groupValues?.get(1)

    private fun marks(likes: Boolean) = synchronized(server.store) { (if (likes) server.store.likes else server.store.favorites).count { it.articleId == 1 && it.userId == 1 } }

    @Test
    fun readThenLikeAndCollect() {
        login()
        tap("城市更新进入新阶段")
        shows("== page pages/detail/detail", "font-bold \"城市更新进入新阶段\"", "2026-12-01 09:00:00", "本地日报", "老城区改造计划今日公布")
        assertEquals(listOf("12", "3", "3", "2"), listOf("thumb-up-line", "message-line", "star-line", "share-box-line").map { count(it) })

        tap("thumb-up-line")
        shows("点赞成功")
        assertEquals("13", count("thumb-up-fill"))
        assertEquals(1, marks(true))
        tap("thumb-up-fill")
        shows("取消点赞成功")
        assertEquals("12", count("thumb-up-line"))
        assertEquals(0, marks(true))

        tap("star-line")
        shows("收藏成功")
        assertEquals("4", count("star-fill"))
        assertEquals(1, marks(false))
        tap("star-fill")
        shows("取消收藏成功")
        assertEquals("3", count("star-line"))
        assertEquals(0, marks(false))

        // the server refuses (the session ended there): its message shows and nothing changes
        synchronized(server.store) { server.store.tokens.clear() }
        tap("thumb-up-line")
        shows("toast: 请先登录")
        assertEquals("12", count("thumb-up-line"))
    }
}
