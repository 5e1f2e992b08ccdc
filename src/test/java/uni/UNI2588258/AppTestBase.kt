package uni.UNI2588258

import apiserver.ApiServer
import device.Device
import io.dcloud.uts.UTSEventLoop
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import java.io.File

/**
 * Starts the API server stand-in on a free loopback port, points the app at it with a fresh storage and
 * starts the app on the device, as a user would find it. Each test class runs in a JVM of its own
 * (the runtime's state is global), so a class holds one scenario.
 */
abstract class AppTestBase {
    lateinit var server: ApiServer
    lateinit var storage: File

    /** Whether the privacy agreement was accepted on an earlier start. */
    open val agreed = true

    /** What the earlier start left in storage, when [agreed]. */
    open val stored = "{\"isAgreePrivacy\":true}"

    @Before
    fun launchApp() {
        // Port 0 gives each test a free port; app.host tells the app which one.
        server = ApiServer.start(0)
        System.setProperty("app.host", server.baseUrl)
        // A temp file gives each class its own storage; deleting it makes a first start with
        // nothing stored.
        storage = File.createTempFile("storage", ".json").apply { deleteOnExit() }
        if (agreed) storage.writeText(stored) else storage.delete()
        System.setProperty("uni.storage.file", storage.path)
        Device.start { startApp() }
        // A first start stops at the privacy dialog, so there is no splash to wait out.
        if (agreed) Device.waitSeconds(4) // the splash counts down from 3
    }

    @After
    fun stopServer() = server.stop()

    fun screen(): String = Device.screen()

    /** The number of the handler node that shows [text]; fails with the screen when there is none. */
    fun node(text: String): Int = Device.find(text) ?: throw AssertionError("no \"$text\" on the screen:\n" + screen())

    fun tap(text: String) = Device.tap(node(text))

    /** Taps [text] twice, the second tap before the answer to the first comes back. */
    fun tapTwice(text: String) = node(text).let { n ->
        UTSEventLoop.post { Device.tap(n) }
        Device.tap(n)
    }

    fun type(field: String, value: String) = Device.type(node(field), value)

    /** Fails with the screen unless it shows each of [texts]. */
    fun shows(vararg texts: String) = screen().let { s -> texts.forEach { assertTrue("\"$it\" missing:\n$s", s.contains(it)) } }

    /** The count drawn under an action icon. */
    fun count(icon: String) = Regex("\"$icon\"\n\\s*text \"(\\d+)\"").find(screen())?.groupValues?.get(1)

    /** Types [word] into the search page's field and taps its 搜索 button. */
    fun search(word: String) {
        type("请输入搜索内容", word)
        // Matches only a text node that is exactly 搜索, not the placeholder or 搜索历史; for example
        // "[7] text "搜索"" gives node 7.
        Device.tap(Regex("\\[(\\d+)] text \"搜索\"\n").find(screen())!!.groupValues[1].toInt())
    }

    /** Logs in by SMS through the app's own UserModel, with the code the server sent. */
    fun login(mobile: String = "13800000001") {
        userModel.sendSmsCode("login", mobile)
        // Lets the SMS request finish, so the server holds the code before it is read.
        UTSEventLoop.runUntilIdle()
        userModel.login("mobile", mobile, server.lastSmsCode(mobile))
        // Lets the screen catch up with the login before the test reads it.
        Device.settle()
    }
}
