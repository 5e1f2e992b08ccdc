package uni.UNI2588258

import device.Device
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J1: a later start, with the consent and a login in storage, skips the privacy dialog, the home tab loads its data and the user is still logged in. */
class PrivacyAgreedStartTest : AppTestBase() {
    // the user is kept as a JSON string, with a token the server knows
    override val stored get() = synchronized(server.store) { server.store.tokens["token-1"] = 1 }.let {
        """{"isAgreePrivacy":true,"hq_user_token":"token-1","userInfo":"{\"id\":1,\"user_nickname\":\"城市观察员\"}"}"""
    }

    @Test
    fun storedConsentSkipsTheDialog() {
        // No privacy dialog, and the home data shows right after the splash.
        assertFalse(screen(), screen().contains("privacyPage"))
        assertTrue(screen(), screen().contains("城市更新进入新阶段"))
        Device.tab(3)
        // The stored user and token keep the account logged in.
        shows("城市观察员", "ID: 1")
    }
}
