package uni.UNI2588258

import device.Device
import org.junit.Assert.assertEquals
import org.junit.Test

/** J12 (and J9 on it): an article laid out as video plays full screen with its caption; its like and collect count. */
class VideoDetailTest : AppTestBase() {
    @Test
    fun videoDetailFromTheHomeIcon() {
        login()
        tap("看视频")
        // The bracketed state is what the device records for the video's id, here showing it
        // started playing.
        shows("<video-detail>", "video.video-view #video-view src=\"http://media.app.example/video/14.mp4\" [playing]",
            "@视频频道", "2026-12-04 20:00:00", "发布于天津", "航拍城市夜景")
        tap("hand-up-filled")
        shows("点赞成功")
        assertEquals("1", count("hand-up-filled"))
        tap("star-fill")
        shows("收藏成功")
        assertEquals("1", count("star-fill"))
        // Likes come before favourites in the list: one of each, both on article 14.
        synchronized(server.store) { assertEquals(listOf(14, 14), server.store.likes.map { it.articleId } + server.store.favorites.map { it.articleId }) }
        Device.tap(node("hand-up-filled") + 1) // the comment icon, below the like
        shows("== dialog pages/detail/reply")
        tap("close-circle-fill")
        // Closing the reply dialog leaves the detail page, whose back returns to the home tab.
        tap("back")
        shows("== page pages/tabBar/index")
    }
}
