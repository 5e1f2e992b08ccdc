package uni.UNI2588258

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSEventLoop
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the jobs rest on, through UserModel and myRequest as the app joins them, against the server stand-in. */
class RequestRulesTest : AppTestBase() {
    /**
     * Null when the promise rejects or is still pending once the event loop is idle, so a refused
     * request reads as null.
     */
    private fun <T> settled(p: UTSPromise<T>): T? {
        var value: T? = null
        p.then(fun(v: T) { value = v })
        UTSEventLoop.runUntilIdle()
        return value
    }

    /**
     * Empty when no toast is shown, so a check on it fails with an empty message.
     */
    private fun toast(): String = screen().lines().firstOrNull { it.startsWith("-- toast:") } ?: ""

    @Test
    fun requestsCarryTheRulesOfTheJobs() {
        // input checks before anything is sent
        userModel.sendSmsCode("login", "")
        assertTrue(toast(), toast().contains("请输入手机号"))
        userModel.sendSmsCode("login", "12345")
        assertTrue(toast(), toast().contains("请输入正确的手机号"))
        userModel.exchangePhone(false, "13800000003", "")
        assertTrue(toast(), toast().contains("请输入验证码"))

        // a wrong code is refused with the server's message; the printed one logs in
        userModel.sendSmsCode("login", "13800000005")
        // The send must finish before the store holds the code, or lastSmsCode gives null and the
        // !! throws.
        UTSEventLoop.runUntilIdle()
        val code = server.lastSmsCode("13800000005")!!
        // Any six digits other than the sent code, so the login below is surely refused.
        val wrong = if (code == "000000") "111111" else "000000"
        assertEquals(null, settled(userModel.login("mobile", "13800000005", wrong)))
        assertTrue(toast(), toast().contains("验证码错误"))
        assertEquals(true, settled(userModel.login("mobile", "13800000005", code)))
        assertTrue(userModel.isLogin())

        // the token goes with a later call: the server knows the user
        assertEquals("13800000005", settled(userModel.getUserInfoFromServer())!!.data!!.mobile)

        // like then unlike
        settled(userModel.like(1))
        // The server handles each request under a lock on its store, so reads take the same lock.
        assertEquals(1, synchronized(server.store) { server.store.likes.count { it.articleId == 1 } })
        assertTrue(userModel.isLiked(1))
        settled(userModel.unlike(1))
        assertEquals(0, synchronized(server.store) { server.store.likes.count { it.articleId == 1 } })
        assertFalse(userModel.isLiked(1))

        // a comment is stored, then listed
        settled(userModel.comment(2, "新线开通真方便"))
        val comments = settled(myRequest.post<Result<Any>>("/api/portal/comment/index", _uO("article_id" to 2, "page" to 1, "limit" to 10)))
        assertTrue(JSON.stringify(comments!!.data!!.data).contains("新线开通真方便"))

        // the second page of a list, with the exact total
        val page2 = settled(myRequest.post<Result<NewsData>>("/api/portal/index/categoryList", _uO("category_id" to 1, "page" to 2, "limit" to 10)))!!.data!!.data!!
        // Category 1 holds 12 articles: page 2 with limit 10 skips 10 and keeps the last 2.
        assertEquals(12, page2.count.toInt())
        assertEquals(2, page2.list.size)

        // a request that cannot connect is rejected once, with what the response reject interceptor makes of it
        val client = Request(LimeRequestConfig(baseURL = "http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort }))
        // The success handler passes data through; the failure handler replaces the message, which
        // the rejection then carries.
        client.interceptors.response.use(fun(data: LimeRequestResponse<Any>): Any? = data, fun(err: LimeRequestFail): Any? = LimeRequestFail(errCode = err.errCode, type = "lime-request", errMsg = "网络不可用"))
        val reasons = mutableListOf<Any?>()
        client.get<Any>("/api/portal/index/index").`catch`(fun(reason: Any?) { reasons.add(reason) })
        UTSEventLoop.runUntilIdle()
        // A single entry shows the catch ran exactly once.
        assertEquals(listOf("网络不可用"), reasons.map { (it as LimeRequestFail).errMsg })
    }
}
