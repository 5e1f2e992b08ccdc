package uni.UNI2588258

import device.Device
import org.junit.Test

/** J13: a special topic takes its title and header from the thematic and lists its articles, large cards included. */
class SpecialTopicTest : AppTestBase() {
    @Test
    fun specialTopicFromTheHomeIcon() {
        tap("专题")
        // The title comes from the thematic's name; the server leaves post_type 4 articles out of
        // the topic's list.
        shows("== page pages/special/special \"城市更新专题\"", "thematic/1.jpg", "改造前后对比视频", "play-circle-fill.png",
            "科技助力旧房改造", "老街区的新生活", "special-list-item-image src=\"http://img.app.example/post/16.jpg\"", "没有更多了")
        // a large card and an ordinary row each open one detail page: one back returns to the topic
        for (title in listOf("老街区的新生活", "科技助力旧房改造")) {
            tap(title)
            shows("== page pages/detail/detail", title)
            Device.back()
            shows("== page pages/special/special")
        }
    }
}
