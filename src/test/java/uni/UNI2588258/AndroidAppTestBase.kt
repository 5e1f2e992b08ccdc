package uni.UNI2588258

import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wechat.WeChat

/** AppTestBase inside Robolectric, the app's Android host, with WeChat installed: for the jobs that go through WeChat. */
@RunWith(RobolectricTestRunner::class)
abstract class AndroidAppTestBase : AppTestBase() {
    /**
     * WeChat must be installed before a test taps anything that opens it.
     */
    @Before
    fun installWeChat() = WeChat.install()
}
