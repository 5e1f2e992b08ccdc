package uni.UNI2588258

import device.Device
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J1: on a first start the privacy dialog shows; agreeing is stored, the splash runs and the home tab loads its data. */
class PrivacyFirstRunTest : AppTestBase() {
    /**
     * Nothing in storage, so the app starts as on its first run.
     */
    override val agreed = false

    @Test
    fun agreeingLoadsTheHomeTab() {
        assertTrue(screen(), screen().contains("== dialog pages/loading/privacyPage") && screen().contains("欢迎使用" + UniAppConfig().name + "！"))
        assertFalse(screen().contains("城市更新进入新阶段"))
        tap("同意")
        // Agreeing writes the consent at once, before the splash ends.
        assertTrue(storage.readText(), storage.readText().contains("\"isAgreePrivacy\":true"))
        assertTrue(screen(), screen().contains("跳过(3)秒") && !screen().contains("privacyPage"))
        // The splash counts down from 3; four seconds cover it.
        Device.waitSeconds(4)
        assertFalse(screen(), screen().contains("== dialog"))
        assertTrue(screen(), screen().contains("城市更新进入新阶段"))
    }
}
