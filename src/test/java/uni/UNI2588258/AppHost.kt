package uni.UNI2588258

import apiserver.ApiServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wechat.WeChat
import kotlin.system.exitProcess

/**
 * The start (`mvn -q test-compile exec:java`): the app runs inside Robolectric, its Android host (the WeChat
 * SDK gets the application as its Context, WXEntryActivity is a real Activity, WeChat is installed), against
 * the API server stand-in on a free port, on the device stand-in reading its commands from standard input.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun start() {
        // Port 0 asks for a free port; app.host tells the app which one it got.
        val server = ApiServer.start(0)
        System.setProperty("app.host", server.baseUrl)
        WeChat.install()
        main()
        server.stop()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Runs this class under JUnit, so start() gets the Robolectric runner; the exit code
            // reports the result.
            val result = JUnitCore().run(AppHost::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            // exitProcess ends the JVM even while threads the app started still run.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
