// Stand-in for the app's API server (/api/portal/..., /agreement.php, /privacy.php): a small HTTP server
// on 127.0.0.1 (the JDK's com.sun.net.httpserver + Gson) over an in-memory store seeded from seed.json.
// Every answer is HTTP 200 with the app's Result envelope {code, msg, data}; code 1 is success, code 0
// carries the message the app shows. The session token travels in the request header "token".
// Numbers the seed uses: post_type 1 article, 2 multi-picture, 3 video, 4 special, 5 larger (large card,
// compared against `type` in a special topic); `type` (where to go) 1 detail, 2 special topic
// (thematic_id), 3 web page (url / url_path), 4 mini program (wechat_* / mini_*), 5 large card (detail).
// Times: published_time "yyyy-MM-dd HH:mm:ss"; create_time epoch milliseconds.
package apiserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.UUID

class Media(var video: String? = null, var thumbnail: String? = null, var audio: String? = null, var template: String? = null)

data class Slide(
    var type: Int? = null, var post_type: Int? = null, var name: String? = null, var picture: String? = null,
    var post_id: Int? = null, var thematic_id: Int? = null, var post_source: String? = null, var mini_appid: String? = null,
    var mini_path: String? = null, var mini_extra_data: String? = null, var url_path: String? = null
)

data class Article(
    var id: Int = 0, var category_id: Int = 0, var is_hot: Boolean = false, var type: Int = 1, var post_type: Int = 1,
    var thematic_id: Int? = null, var user_id: Int = 1, var published_time: String = "", var post_title: String = "",
    var post_source: String = "", var thumbnail: String? = null, var post_like: Int = 0, var comment_count: Int = 0,
    var post_share_count: Int = 0, var post_hits: Int = 0, var post_favorites: Int = 0, var post_status: Int = 1,
    var url: String? = null, var wechat_id: String? = null, var wechat_path: String? = null, var pictures: List<String>? = null,
    var video: String? = null, var post_list: List<Slide>? = null, var post_content: String? = null, var more: Media? = null,
    var share_url: String? = null
)

data class User(
    var id: Int = 0, var user_nickname: String = "", var mobile: String? = null, var avatar: String? = null, var sex: Int = 0,
    var wechat_id: String? = null, var wechat_name: String? = null, var last_login_ip: String? = null, var local: String? = null,
    var user_nickname_update_nums: Int = NICKNAME_CHANGES
) {
    @Transient var nicknameMonth: String? = null
    @Transient var mobileChangedAt: Long = 0
}

data class Comment(var id: Int = 0, var object_id: Int = 0, var user_id: Int = 0, var content: String = "", var create_time: Long = 0)
class Category(var id: Int = 0, var name: String = "")
class Thematic(var id: Int = 0, var name: String = "", var thumbnail: String? = null)
class Avatar(var value: Int = 0, var url: String = "")
class Slides(var start: List<Slide> = listOf(), var banner: List<Slide> = listOf(), var icon: List<Slide> = listOf(),
             var groups: List<List<Slide>> = listOf(), var category: Map<String, List<Slide>> = mapOf())
class Seed(var categories: List<Category> = listOf(), var thematics: List<Thematic> = listOf(), var slides: Slides = Slides(),
           var avatars: List<Avatar> = listOf(), var users: MutableList<User> = mutableListOf(), var articles: List<Article> = listOf(),
           var comments: MutableList<Comment> = mutableListOf(), var pages: Map<String, String> = mapOf())

/** A sent SMS code; [time] in ms; [used] once a request has consumed it. */
class Sms(val code: String, val time: Long, var used: Boolean = false)
/** A like, favourite or share of an article by a user (user 0 = anonymous share). */
class Mark(val userId: Int, val articleId: Int, val time: Long)
class Feedback(val userId: Int?, val mobile: String, val feedback: String, val time: Long)

const val NICKNAME_CHANGES = 3
private val PHONE = Regex("^1\\d{10}$")
private val MONTH = SimpleDateFormat("yyyy-MM")
private val DAY_TIME = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
private val gson = Gson()

/** Failure answered as {code:0, msg}. */
class Fail(msg: String) : Exception(msg)
private object NotFound : Exception()

/** The in-memory store; tests may read it (under synchronized(store)). */
class Store(val seed: Seed) {
    val users = seed.users
    val articles = seed.articles.associateBy { it.id }
    val comments = seed.comments
    val tokens = mutableMapOf<String, Int>()
    val sms = mutableMapOf<String, Sms>()
    val likes = mutableListOf<Mark>()
    val favorites = mutableListOf<Mark>()
    val shares = mutableListOf<Mark>()
    val feedback = mutableListOf<Feedback>()
    fun user(id: Int) = users.find { it.id == id }
    fun article(id: Int?) = id?.let { articles[it] } ?: throw Fail("文章不存在")
    private var lastUserId = users.maxOfOrNull { it.id } ?: 0
    fun nextUserId() = ++lastUserId
    init { articles.values.forEach { it.share_url = it.share_url ?: "http://www.app.example/article/${it.id}.html" } }
}

class ApiServer private constructor(private val http: HttpServer) {
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    val store = ApiServer::class.java.getResourceAsStream("/apiserver/seed.json")!!.reader(Charsets.UTF_8).readText()
        .let { Store(gson.fromJson(it.replace("{host}", baseUrl), Seed::class.java)) }

    fun stop() = http.stop(0)

    /** The last SMS code sent to [mobile] (of [type] if given), as a test would read it off the phone. */
    fun lastSmsCode(mobile: String, type: String? = null): String? = synchronized(store) {
        store.sms.filterKeys { it.startsWith("$mobile|") && (type == null || it == "$mobile|$type") }.values.maxByOrNull { it.time }?.code
    }

    companion object {
        fun start(port: Int = 0): ApiServer {
            val server = ApiServer(HttpServer.create(InetSocketAddress("127.0.0.1", port), 0))
            server.http.createContext("/") { ex -> synchronized(server.store) { Handler(server.store, ex).run() } }
            server.http.start()
            return server
        }
    }
}

/** One request: reads the body and token, dispatches on the path, writes the answer. */
private class Handler(val s: Store, val ex: HttpExchange) {
    val path: String = ex.requestURI.path
    val body: JsonObject by lazy { parseBody() }
    val now = System.currentTimeMillis()

    fun parseBody(): JsonObject {
        val text = ex.requestBody.reader(Charsets.UTF_8).readText().trim()
        if (text.startsWith("{")) return JsonParser.parseString(text).asJsonObject
        val o = JsonObject()
        text.split("&").filter { it.contains("=") }.forEach {
            val (k, v) = it.split("=", limit = 2)
            o.addProperty(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"))
        }
        return o
    }

    fun str(vararg keys: String): String? = keys.firstNotNullOfOrNull { k -> body.get(k)?.takeIf { !it.isJsonNull }?.asString }
    fun int(vararg keys: String): Int? = str(*keys)?.toDoubleOrNull()?.toInt()
    fun page() = maxOf(int("page") ?: 1, 1)
    fun limit() = maxOf(int("limit", "size") ?: 10, 1)
    fun <T> paged(all: List<T>) = all.drop((page() - 1) * limit()).take(limit())

    fun tokenUser(): User? = ex.requestHeaders.getFirst("token")?.let { s.tokens[it] }?.let { s.user(it) }
    fun auth(): User = tokenUser() ?: throw Fail("请先登录")

    fun run() {
        try {
            if (path == "/agreement.php" || path == "/privacy.php") send(200, "text/html; charset=utf-8", s.seed.pages.getValue(path.drop(1).removeSuffix(".php")))
            else reply(1, "ok", api())
        } catch (e: Fail) {
            reply(0, e.message, null)
        } catch (e: NotFound) {
            send(404, "text/plain; charset=utf-8", "not found")
        } catch (e: Exception) {
            e.printStackTrace()
            reply(0, "服务器繁忙，请稍后重试", null)
        }
    }

    fun reply(code: Int, msg: String?, data: Any?) {
        val o = JsonObject()
        o.addProperty("code", code)
        o.addProperty("msg", msg)
        o.add("data", gson.toJsonTree(data))
        send(200, "application/json; charset=utf-8", o.toString())
    }

    fun send(status: Int, type: String, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    fun api(): Any? = when (path.removePrefix("/api/portal/")) {
        "index/index" -> mapOf("banner_data" to s.seed.slides.banner, "icon_data" to s.seed.slides.icon, "list_data" to s.seed.slides.groups)
        "index/categoryPage" -> s.seed.categories
        "index/categoryList" -> {
            val id = int("category_id")
            val all = s.articles.values.filter { it.category_id == id }.sortedByDescending { it.published_time }
            mapOf("list" to paged(all).map(::listItem), "count" to all.size).plus(
                if (page() == 1) mapOf("banner_data" to (s.seed.slides.category[id.toString()] ?: listOf()),
                    "host_data" to all.filter { it.is_hot }.map(::listItem)) else mapOf())
        }
        "banner/start" -> s.seed.slides.start
        "articles/read" -> s.article(int("id")).also { it.post_hits++ }
        "articles/doShare" -> s.article(int("id")).let { it.post_share_count++; s.shares += Mark(tokenUser()?.id ?: 0, it.id, now); "分享成功" }
        "articles/doLike" -> mark(s.likes, true) { a, d -> a.post_like += d }
        "articles/cancelLike" -> mark(s.likes, false) { a, d -> a.post_like += d }
        "articles/doFavorite" -> mark(s.favorites, true) { a, d -> a.post_favorites += d }
        "articles/cancelFavorite" -> mark(s.favorites, false) { a, d -> a.post_favorites += d }
        "articles/search" -> {
            val words = str("keywords", "keyword")?.trim() ?: ""
            if (words.isEmpty()) throw Fail("请输入搜索关键词")
            val all = s.articles.values.filter { a -> listOf(a.post_title, a.post_source, a.post_content ?: "").any { it.contains(words, true) } }
                .sortedByDescending { it.published_time }
            mapOf("list" to paged(all).map(::listItem), "count" to all.size)
        }
        "articles/myLike" -> minePage(s.likes)
        "articles/myFavorite" -> minePage(s.favorites)
        "thematic/index" -> {
            val t = s.seed.thematics.find { it.id == int("thematic_id") } ?: throw Fail("专题不存在")
            val all = s.articles.values.filter { it.thematic_id == t.id && it.post_type != 4 }.sortedByDescending { it.published_time }
            mapOf("list" to paged(all).map(::listItem), "count" to all.size, "thematic" to t)
        }
        "comment/index" -> {
            val all = s.comments.filter { it.object_id == int("article_id") }.sortedByDescending { it.create_time }
            paged(all).map { c ->
                mapOf("id" to c.id, "parent_id" to 0, "user_id" to c.user_id, "to_user_id" to 0, "object_id" to c.object_id,
                    "like_count" to 0, "dislike_count" to 0, "status" to 1, "type" to 1, "content" to c.content,
                    "user" to s.user(c.user_id)?.let { mapOf("id" to it.id, "user_nickname" to it.user_nickname, "avatar" to it.avatar) }, "create_time" to c.create_time.toString())
            }
        }
        "comment/add" -> {
            val u = auth()
            val a = s.article(int("article_id"))
            val content = str("content")?.trim() ?: ""
            if (content.isEmpty()) throw Fail("评论内容不能为空")
            s.comments += Comment((s.comments.maxOfOrNull { it.id } ?: 0) + 1, a.id, u.id, content, now)
            a.comment_count++
            "评论成功"
        }
        "comment/myReply" -> {
            val u = auth()
            val all = s.comments.filter { it.user_id == u.id }.sortedByDescending { it.create_time }
            mapOf("data" to paged(all).map { mineItem(s.article(it.object_id), it.create_time) + ("content" to it.content) }, "total" to all.size)
        }
        "user/sendSms" -> sendSms()
        "user/login" -> login()
        "user/userInfo" -> userOut(auth())
        "user/getAvatars" -> s.seed.avatars
        "user/changeAvatar" -> {
            val u = auth()
            u.avatar = s.seed.avatars.find { it.value == int("avatarId") }?.url ?: throw Fail("头像不存在")
            "修改成功"
        }
        "user/changeNickname" -> {
            val u = userOut(auth())
            val name = str("nickName", "user_nickname")?.trim() ?: ""
            if (name.length < 2 || name.length > 8) throw Fail("请设置2-8个字符")
            if (name.any { it in "@<>/" }) throw Fail("昵称不能包含@<>/等无效字符")
            if (u.user_nickname_update_nums <= 0) throw Fail("本月修改次数已用完")
            u.user_nickname = name
            u.user_nickname_update_nums--
            "修改成功"
        }
        "user/changeSex" -> {
            val u = auth()
            val sex = int("gender", "sex")
            if (sex == null || sex !in 0..2) throw Fail("性别参数错误")
            u.sex = sex
            "修改成功"
        }
        "user/updateMobile" -> {
            val u = auth()
            val mobile = phone()
            if (mobile == u.mobile) throw Fail("新手机号不能与当前手机号相同")
            if (s.users.any { it.mobile == mobile }) throw Fail("该手机号已被其他账号绑定")
            if (now - u.mobileChangedAt < 30L * 24 * 3600 * 1000) throw Fail("一个账号30天内只能更换一次手机号")
            checkCode(mobile, "bind")
            u.mobile = mobile
            u.mobileChangedAt = now
            "修改成功"
        }
        "user/wxBindMobile" -> wxBind()
        "user/cancel" -> {
            val u = auth()
            checkCode(u.mobile ?: throw Fail("请先绑定手机号"), "cancel")
            s.users.remove(u)
            s.tokens.values.removeAll { it == u.id }
            s.likes.removeAll { it.userId == u.id }
            s.favorites.removeAll { it.userId == u.id }
            "注销成功"
        }
        "user/feedback" -> {
            val text = str("feedback")?.trim() ?: ""
            if (text.isEmpty()) throw Fail("请输入反馈内容")
            val mobile = str("mobile")?.trim() ?: ""
            if (mobile.isNotEmpty() && !PHONE.matches(mobile)) throw Fail("手机号格式不正确")
            s.feedback += Feedback(tokenUser()?.id, mobile, text, now)
            "提交成功"
        }
        else -> throw NotFound
    }

    /** A list row: the article without its body. */
    fun listItem(a: Article) = a.copy(post_content = null)

    fun mineItem(a: Article, time: Long) = mapOf("id" to a.id, "post_type" to a.post_type, "type" to a.type, "user_id" to a.user_id,
        "create_time" to time, "published_time" to DAY_TIME.parse(a.published_time).time, "thematic_id" to a.thematic_id,
        "url" to a.url, "thumbnail" to a.thumbnail, "post_title" to a.post_title, "post_source" to a.post_source)

    fun minePage(marks: List<Mark>): Any {
        val u = auth()
        val all = marks.filter { it.userId == u.id }.sortedByDescending { it.time }
        return mapOf("data" to paged(all).map { mineItem(s.article(it.articleId), it.time) }, "total" to all.size)
    }

    /** Like/favourite (on) or undo it (off); idempotent, keeping the article's counter right. */
    fun mark(marks: MutableList<Mark>, on: Boolean, count: (Article, Int) -> Unit): String {
        val u = auth()
        val a = s.article(int("id"))
        val has = marks.any { it.userId == u.id && it.articleId == a.id }
        if (on && !has) { marks += Mark(u.id, a.id, now); count(a, 1) }
        if (!on && has) { marks.removeAll { it.userId == u.id && it.articleId == a.id }; count(a, -1) }
        return "操作成功"
    }

    fun phone(): String = str("mobile")?.trim()?.takeIf { PHONE.matches(it) } ?: throw Fail("请输入正确的手机号")

    fun sendSms(): String {
        val mobile = phone()
        val type = str("type") ?: "login"
        when (type) {
            "login" -> {}
            "bind" -> { auth(); if (s.users.any { it.mobile == mobile }) throw Fail("该手机号已被其他账号绑定") }
            "wx_bind" -> auth()
            "cancel" -> if (auth().mobile != mobile) throw Fail("手机号与当前账号不一致")
            else -> throw Fail("验证码类型错误")
        }
        val code = (100000..999999).random().toString()
        s.sms["$mobile|$type"] = Sms(code, now)
        println("[sms] $mobile code $code (type $type)")
        return "发送成功"
    }

    fun checkCode(mobile: String, type: String) {
        val sms = s.sms["$mobile|$type"]
        val code = str("code", "mobileCode")?.trim()
        if (sms == null || sms.used || code.isNullOrEmpty() || sms.code != code) throw Fail("验证码错误")
        if (now - sms.time > 5 * 60 * 1000) throw Fail("验证码已过期，请重新获取")
        sms.used = true
    }

    fun login(): Map<String, Any> {
        val mobile = str("mobile")?.trim()
        val wxCode = str("wxCode") ?: str("code").takeIf { mobile == null }
        val u = when {
            wxCode != null -> {
                // The WeChat stand-in's auth code is "openid:<openid>[:nonce]"; any other code is itself the openid.
                val openid = if (wxCode.startsWith("openid:")) wxCode.split(":")[1] else wxCode
                s.users.find { it.wechat_id == openid } ?: newUser(null, "微信用户" + openid.takeLast(4)).also {
                    it.wechat_id = openid; it.wechat_name = it.user_nickname
                }
            }
            str("type") == "local" -> {
                // The one-key page sends the carrier's access token "mobile:<number>:<nonce>" (or the number itself).
                val m = mobile?.removePrefix("mobile:")?.substringBefore(':')?.takeIf { PHONE.matches(it) } ?: throw Fail("一键登录失败，请使用其他方式登录")
                s.users.find { it.mobile == m } ?: newUser(m, "用户" + m.takeLast(4))
            }
            else -> {
                val m = phone()
                checkCode(m, "login")
                s.users.find { it.mobile == m } ?: newUser(m, "用户" + m.takeLast(4))
            }
        }
        u.last_login_ip = ex.remoteAddress.address.hostAddress
        return mapOf("token" to issue(u), "user" to userOut(u))
    }

    fun newUser(mobile: String?, name: String) =
        User(s.nextUserId(), name, mobile, s.seed.avatars.firstOrNull()?.url).also { s.users += it }

    fun issue(u: User) = UUID.randomUUID().toString().replace("-", "").also { s.tokens[it] = u.id }

    /** WeChat account binds a phone; if the phone has an account without WeChat, the WeChat identity moves to it. */
    fun wxBind(): Map<String, Any?> {
        val u = auth()
        val mobile = phone()
        checkCode(mobile, "wx_bind")
        val other = s.users.find { it.mobile == mobile && it.id != u.id } ?: run {
            u.mobile = mobile
            return mapOf("user" to userOut(u), "token" to ex.requestHeaders.getFirst("token"))
        }
        if (other.wechat_id != null) throw Fail("该手机号已绑定其他微信")
        other.wechat_id = u.wechat_id
        other.wechat_name = u.wechat_name
        s.users.remove(u)
        s.tokens.values.removeAll { it == u.id }
        return mapOf("user" to userOut(other), "token" to issue(other))
    }

    /** The user as sent out, with this month's nickname changes restored. */
    fun userOut(u: User): User {
        val month = MONTH.format(now)
        if (u.nicknameMonth != month) { u.nicknameMonth = month; u.user_nickname_update_nums = NICKNAME_CHANGES }
        return u
    }
}

fun main(args: Array<String>) {
    val server = ApiServer.start(args.firstOrNull()?.toInt() ?: 8787)
    println("API server stand-in listening on ${server.baseUrl}")
}
