package uni.UNI2588258

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J1: a later start, with the consent in storage, skips the privacy dialog and the home tab loads its data. */
class PrivacyAgreedStartTest : AppTestBase() {
    @Test
    fun storedConsentSkipsTheDialog() {
        assertFalse(screen(), screen().contains("privacyPage"))
        assertTrue(screen(), screen().contains("城市更新进入新阶段"))
    }
}
