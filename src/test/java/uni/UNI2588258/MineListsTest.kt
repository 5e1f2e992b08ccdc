package uni.UNI2588258

import device.Device
import io.dcloud.uts.UTSEventLoop
import org.junit.Test

/** J17 and J15: the mine tab's likes, comments and collections list what the user did; messages show their empty state. */
class MineListsTest : AppTestBase() {
    @Test
    fun myLikesCommentsAndCollections() {
        login()
        // Made through the model rather than the screens, so each list holds something of this
        // user's.
        userModel.like(1)
        userModel.comment(2, "地铁开通真方便")
        userModel.collect(3)
        // Lets the three requests finish before the lists are read.
        UTSEventLoop.runUntilIdle()
        Device.tab(3)

        tap("点赞")
        shows("== page pages/mine/mine \"我的点赞\"", "我点赞了", "城市更新进入新阶段", "没有更多了")
        tap("城市更新进入新阶段")
        shows("== page pages/detail/detail", "老城区改造计划今日公布")
        Device.back()
        // Two backs: the detail page, then the list.
        Device.back()
        tap("评论")
        shows("\"我的评论\"", "地铁开通真方便", "地铁新线开通运营", "施工期间交通怎么安排？", "期待老城区的新面貌")
        tap("地铁新线开通运营") // commented, not liked
        shows("== page pages/detail/detail", "thumb-up-line")
        Device.back()
        Device.back()
        tap("收藏")
        shows("\"我的收藏\"", "春日花展开幕", "文旅频道", "post/3.jpg")
        Device.back()

        tap("消息")
        shows("== page pages/message/message \"消息中心\"", "img-empty.png", "暂无消息")
    }
}
