package uni.UNI2588258

import device.Device
import org.junit.Assert.assertTrue
import org.junit.Test

/** J25: "关于我们" on the user tab shows the app's name and version. */
class AboutPageTest : AppTestBase() {
    @Test
    fun aboutShowsNameAndVersion() {
        // Tab 3 is the mine tab, where the 关于我们 row sits.
        Device.tab(3)
        tap("关于我们")
        val s = screen()
        // Name and version come from the app's own config, so the check follows any change to it.
        assertTrue(s, s.contains("== page pages/about/about \"关于我们\"") && s.contains(UniAppConfig().name) && s.contains("版本 " + UniAppConfig().versionName))
    }
}
