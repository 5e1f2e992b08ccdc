package uni.UNI2588258

import device.Device
import org.junit.Assert.assertTrue
import org.junit.Test

/** J26: the settings page opens the user agreement and the privacy policy in the web page. */
class AgreementPagesTest : AppTestBase() {
    @Test
    fun settingsOpenTheAgreements() {
        Device.tab(3)
        tap("设置")
        tap("用户协议")
        // The web page loads the agreement from the server the app points at, so the src carries
        // its base URL.
        assertTrue(screen(), screen().contains("web-page \"用户协议\"") && screen().contains("src=\"${server.baseUrl}/agreement.php\""))
        Device.back()
        tap("隐私政策")
        assertTrue(screen(), screen().contains("web-page \"隐私政策\"") && screen().contains("src=\"${server.baseUrl}/privacy.php\""))
    }
}
