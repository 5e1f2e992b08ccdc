package uni.UNI2588258

import device.Device
import org.junit.Test

/** J16: a tap on an item of any layout opens what it points at: web page, article, special topic (mini programs are W's). */
class OpenContentTest : AppTestBase() {
    /**
     * Runs [item], checks [texts] and goes back, so the next item starts where this one did.
     */
    private fun opens(item: () -> Unit, vararg texts: String) {
        item()
        shows(*texts)
        Device.back()
    }

    @Test
    fun itemsOpenByTheirType() {
        opens({ tap("用户协议") }, "== page pages/web-page/web-page \"用户协议\"", "src=\"${server.baseUrl}/agreement.php\"")
        Device.tab(2)
        opens({ tap("个人信息保护说明") }, "== page pages/web-page/web-page \"个人信息保护说明\"", "src=\"${server.baseUrl}/privacy.php\"")
        opens({ tap("老年大学扩招") }, "== page pages/detail/detail", "font-bold \"老年大学扩招\"")
        opens({ tap("雪后公园美景") }, "== page pages/detail/detail", "一组雪景照片")
        // a special item shows its articles as a banner; a tap on one opens that article
        val banner = Regex("\\[(\\d+)] image.w-full.rounded-md src=\"http://img.app.example/post/1.jpg\"").find(screen())!!
        opens({ Device.tap(banner.groupValues[1].toInt()) }, "== page pages/detail/detail", "老城区改造计划今日公布")
        tap("视频\n专区")
        opens({ tap("改造前后对比视频") }, "<video-detail>", "media.app.example/video/18.mp4")
        Device.tab(1)
        tap("点击立即搜索")
        // The special topic is reached through search.
        search("专题")
        opens({ tap("城市更新专题") }, "== page pages/special/special \"城市更新专题\"", "thematic/1.jpg")
    }
}
