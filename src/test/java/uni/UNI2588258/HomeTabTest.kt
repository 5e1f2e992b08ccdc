package uni.UNI2588258

import apiserver.Slide
import device.Device
import org.junit.Assert.assertEquals
import org.junit.Test

/** J2: the home tab draws the server's banners, icons and picture groups; a swipe shows the next banner; a pull reloads, its banner dots as many as the new banners. */
class HomeTabTest : AppTestBase() {
    /** The dots under the top banner (the picture groups below have their own). */
    private fun dots() = Regex("view\\.dot").findAll(screen().substringBefore("scroll-content")).count()

    @Test
    fun homeShowsTheServersContent() {
        shows("== page pages/tabBar/index", "\"首页\"", "点击立即搜索", "banner/1.jpg", "城市更新进入新阶段",
            "看视频", "专题", "用户协议", "小程序", "icon/video.png", "group/1.jpg", "group/3.jpg")
        Device.type(node("城市更新进入新阶段") - 1, "1") // the banner swiper is the node before its first page
        shows("banner/2.jpg", "城市更新专题")
        // Two seeded banners give two dots.
        assertEquals(2, dots())
        synchronized(server.store) {
            // Added to the seed, these show only once the tab reloads.
            server.store.seed.slides.icon += Slide(type = 1, post_id = 2, name = "看新闻", picture = "http://img.app.example/icon/news.png")
            server.store.seed.slides.banner += Slide(type = 1, post_id = 2, name = "地铁新线开通", picture = "http://img.app.example/banner/3.jpg")
        }
        Device.pull()
        Device.waitSeconds(1)
        shows("看视频", "看新闻", "icon/news.png", "group/3.jpg")
        // The third banner adds a dot after the pull.
        assertEquals(3, dots())
        tap("点击立即搜索")
        shows("== page pages/search/search", "搜索历史")
    }
}
