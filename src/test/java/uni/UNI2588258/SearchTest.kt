package uni.UNI2588258

import device.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J14: search finds articles by a word; the history keeps each word once, newest first, survives leaving, and clears. */
class SearchTest : AppTestBase() {
    /**
     * History words in the order the screen shows them, newest first.
     */
    private fun history() = Regex("history-item \"(.*)\"").findAll(screen()).map { it.groupValues[1] }.toList()

    @Test
    fun searchAndHistory() {
        tap("点击立即搜索")
        shows("暂无搜索历史")
        search("")
        shows("请输入搜索关键词")
        search("城市")
        shows("城市更新专题", "航拍城市夜景", "城市更新进入新阶段", "没有更多了")
        // The history is still empty, so this word appearing would mean a wrong result.
        assertFalse(screen().contains("科技"))
        search("科技")
        shows("科技企业发布新款芯片", "科技小程序上线", "科技助力旧房改造")
        tap("close-circle-fill")
        assertEquals(listOf("科技", "城市"), history())
        tap("城市") // a word searched again moves to the front
        shows("航拍城市夜景")
        // Leaving and reopening the page shows the history was kept.
        Device.back()
        tap("点击立即搜索")
        assertEquals(listOf("城市", "科技"), history())
        assertTrue(storage.readText().contains("searchHistory"))
        tap("delete-bin-line")
        shows("暂无搜索历史")
        // Clearing removes the stored key, not just the shown list.
        assertFalse(storage.readText().contains("searchHistory"))
    }
}
