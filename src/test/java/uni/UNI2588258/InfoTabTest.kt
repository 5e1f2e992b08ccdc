package uni.UNI2588258

import device.Device
import io.dcloud.uts.UTSEventLoop
import org.junit.Assert.assertEquals
import org.junit.Test

/** J3: the info tab's categories, a category paged to its end, pull to refresh, and another category, also while a page loads. */
class InfoTabTest : AppTestBase() {
    private fun rows() = Regex("<my-list-item>").findAll(screen()).count()

    @Test
    fun categoriesPageAndRefresh() {
        Device.tab(2)
        shows("== page pages/tabBar/info", "今日\n要闻", "科技\n前沿", "视频\n专区", "cat/1.jpg", "图书馆夜间开放", "hot-news.png", "个人信息保护说明")
        // 今日 holds 12 articles: a first page of 10, then 2 more that reach the end.
        assertEquals(10, rows())
        shows("加载更多")
        Device.more()
        assertEquals(12, rows())
        shows("没有更多了")
        Device.pull()
        Device.waitSeconds(1)
        // A pull reloads only the first page.
        assertEquals(10, rows())
        shows("加载更多")
        Device.more()

        tap("科技")
        shows("科技企业发布新款芯片", "科技助力旧房改造", "没有更多了")
        assertEquals(4, rows())
        tap("今日") // a category keeps what it loaded
        assertEquals(12, rows())

        Device.pull()
        Device.waitSeconds(1)
        val other = node("科技")
        UTSEventLoop.post { Device.tap(other) } // 科技 is tapped before 今日's page 2 comes back
        Device.more()
        // The late page 2 of 今日 must not land in 科技's list.
        assertEquals(4, rows())
        tap("今日")
        // 今日 still holds its 12 after the interrupted load.
        assertEquals(12, rows())
    }
}
