package uni.UNI2588258

import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** J16: a mini-program item opens the mini program in WeChat (the app logs WeChat's success answer). */
class MiniProgramTest : AndroidAppTestBase() {
    @Test
    fun miniProgramItemOpensTheMiniProgram() {
        val console = ByteArrayOutputStream()
        val out = System.out
        // The app and WeChat write to standard output; it is captured around the tap and always
        // restored.
        System.setOut(PrintStream(console, true))
        try {
            tap("小程序")
        } finally {
            System.setOut(out)
        }
        assertTrue(console.toString(), console.toString().contains("[wechat] mini program gh_app_example opened at pages/index/index"))
        assertTrue(console.toString(), console.toString().contains("成功打开小程序"))
    }
}
