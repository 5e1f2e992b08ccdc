// Stand-in for the phone (the device and renderer): a text screen. It prints the shown page and its dialog pages as an
// indented tree (tags or component names, classes, texts, image sources, input values) with the overlays (toast,
// loading, modal, image preview, clipboard) and the tab bar; every node with a handler gets a number. It takes
// commands (tap, type, back, tab, modal, pull, more, wait, quit) from a reader or from a test.
package device

import io.dcloud.uniapp.extapi.Ui
import io.dcloud.uniapp.framework.PageRouter
import io.dcloud.uniapp.framework.UniPage
import io.dcloud.uniapp.framework.UniRadioGroupChangeEvent
import io.dcloud.uniapp.framework.UniRadioGroupChangeEventDetail
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniInputEventDetail
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniRefresherEvent
import io.dcloud.uniapp.runtime.UniRefresherEventDetail
import io.dcloud.uniapp.runtime.UniScrollToLowerEvent
import io.dcloud.uniapp.runtime.UniSwiperAnimationFinishEvent
import io.dcloud.uniapp.runtime.UniSwiperAnimationFinishEventDetail
import io.dcloud.uniapp.vue.Scheduler
import io.dcloud.uniapp.vue.callFn
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.UTSEventLoop
import uts.sdk.modules.DCloudUniRichText.UniRichTextItemClickEvent
import uts.sdk.modules.DCloudUniRichText.UniRichTextItemClickEventDetail
import java.io.BufferedReader

object Device {
    /** The numbered nodes of the last [screen], in order (number n is index n - 1). */
    private var numbered = listOf<UniElement>()

    /** Runs the app's start function (register the routes, set the tab bar, launch) and lets the app settle. */
    fun start(app: () -> Unit) {
        app()
        settle()
    }

    /** Runs queued work, then re-renders, until the app is idle. */
    fun settle() {
        repeat(3) {
            UTSEventLoop.runUntilIdle()
            Scheduler.flush()
            moveSwipers()
        }
        UTSEventLoop.runUntilIdle()
    }

    /** The page each swiper shows, by its place on the screen: the app's `current` when last seen, and the page. */
    private val swipers = HashMap<String, Pair<Double?, Int>>()
    private val swiperAt = java.util.WeakHashMap<UniElement, String>()

    /** A swiper keeps its page over re-renders; when the app changes `current` it moves there and fires animationfinish. */
    private fun moveSwipers() {
        fun walk(e: UniElement, key: String) {
            if (e.tagName == "swiper") {
                swiperAt[e] = key
                val bound = (e.attributes["current"] as? Number)?.toDouble()
                val last = swipers[key]
                if (last != null && bound != null && bound != last.first) {
                    swipers[key] = bound to bound.toInt()
                    if (bound.toInt() != last.second) dispatch(e, "animationfinish", UniSwiperAnimationFinishEvent(UniSwiperAnimationFinishEventDetail(bound.toInt())))
                } else swipers[key] = bound to (last?.second ?: bound?.toInt() ?: 0)
            }
            e.children.forEachIndexed { i, c -> walk(c, "$key/$i") }
        }
        shown().forEach { page -> page.root?.let { walk(it, System.identityHashCode(page).toString()) } }
    }

    private fun shown(): List<UniPage> {
        val top = PageRouter.top ?: return emptyList()
        return listOf(top) + top.dialogs
    }

    /** The current screen as text; also renumbers the nodes that have handlers. */
    fun screen(): String {
        val out = StringBuilder()
        val nodes = ArrayList<UniElement>()
        PageRouter.error?.let { out.append("!! ").append(it).append('\n') }
        PageRouter.error = null
        val layers = shown()
        if (layers.isEmpty()) out.append("-- app closed\n")
        for (page in layers) {
            val title = page.style["navigationBarTitleText"] as? String
            out.append(if (page.isDialogPage()) "== dialog " else "== page ").append(page.route)
            if (!title.isNullOrEmpty()) out.append(" \"").append(title).append('"')
            out.append(" ==\n")
            // only the topmost layer takes input: a dialog page covers the page below it
            page.root?.let { print(it, 0, out, if (page === layers.last()) nodes else null) }
        }
        Ui.toast?.let { out.append("-- toast: ").append(it).append('\n') }
        Ui.loading?.let { out.append("-- loading: ").append(it).append('\n') }
        Ui.modal?.let {
            out.append("-- modal: ").append(it.title ?: "").append(" / ").append(it.content ?: "")
            out.append(" [ok: ").append(it.confirmText ?: "确定").append(']')
            if (it.showCancel != false) out.append(" [cancel: ").append(it.cancelText ?: "取消").append(']')
            out.append('\n')
        }
        Ui.preview?.let { out.append("-- preview: ").append(it).append('\n') }
        if (Ui.clipboard.isNotEmpty()) out.append("-- clipboard: ").append(Ui.clipboard).append('\n')
        val top = PageRouter.top
        if (top != null && PageRouter.stack.size == 1 && PageRouter.isTab(top.route)) {
            out.append("-- tabs:")
            PageRouter.tabs.forEachIndexed { i, (path, text) -> out.append(" [${i + 1}] ").append(text).append(if (path == top.route) "*" else "") }
            out.append('\n')
        }
        numbered = nodes
        return out.toString()
    }

    private fun UniPage.isDialogPage() = PageRouter.stack.none { it === this }

    private fun print(e: UniElement, depth: Int, out: StringBuilder, nodes: MutableList<UniElement>?) {
        if (e.hidden) return
        val pad = "  ".repeat(depth)
        if (e.tagName == "#text") {
            if (!e.text.isNullOrBlank()) out.append(pad).append('"').append(e.text!!.trim()).append("\"\n")
            return
        }
        if (e.isBoundary()) {
            out.append(pad).append('<').append(e.tagName).append(">\n")
            e.children.forEach { print(it, depth + 1, out, nodes) }
            return
        }
        out.append(pad)
        if (nodes != null && (e.tagName == "radio" || e.attributes.any { (k, v) -> k.startsWith("on") && v != null })) {
            nodes.add(e)
            out.append('[').append(nodes.size).append("] ")
        }
        out.append(e.tagName)
        (e.attributes["class"] as? String)?.split(' ')?.filter { it.isNotBlank() && !it.contains("bracket") }?.forEach { out.append('.').append(it) }
        e.id?.let { out.append(" #").append(it) }
        for (k in listOf("src", "value", "modelValue", "placeholder", "title", "current", "checked", "disabled")) {
            val v = e.attributes[k] ?: continue
            if (k == "disabled" || k == "checked") { if (isTrue(v) || v == "") out.append(' ').append(k); continue }
            out.append(' ').append(k).append("=\"").append(v).append('"')
        }
        if (e.tagName == "video") Ui.videos[e.id ?: ""]?.let { out.append(" [").append(it).append(']') }
        if (e.tagName == "rich-text") out.append(" \"").append(Regex("<[^>]*>").replace(e.attributes["nodes"]?.toString() ?: "", "").trim().take(300)).append('"')
        val only = e.children.singleOrNull()
        if (only != null && only.tagName == "#text") {
            out.append(" \"").append(only.text?.trim() ?: "").append("\"\n")
            return
        }
        out.append('\n')
        // a swiper shows its current page; a list's refresher only while it refreshes
        val current = swiperAt[e]?.let { swipers[it]?.second } ?: (e.attributes["current"] as? Number)?.toInt() ?: 0
        e.children.forEachIndexed { i, c ->
            if (e.tagName == "swiper" && i != current) return@forEachIndexed
            if (c.attributes["slot"] == "refresher" && !isTrue(e.attributes["refresher-triggered"])) return@forEachIndexed
            print(c, depth + 1, out, nodes)
        }
    }

    private fun UniElement.isBoundary() = instance != null

    /** The number of the handler node whose text (its own and its descendants') or placeholder contains [text]; the innermost one wins. */
    fun find(text: String): Int? {
        screen()
        val hits = numbered.withIndex().filter { (_, e) -> textOf(e).contains(text) || (e.attributes["placeholder"] as? String)?.contains(text) == true }
        return hits.minWithOrNull(compareBy({ textOf(it.value).length }, { -generateSequence(it.value) { e -> e.parentElement }.count() }))?.let { it.index + 1 }
    }

    private fun textOf(e: UniElement): String =
        if (e.hidden) "" else if (e.tagName == "#text") e.text ?: "" else e.children.joinToString("") { textOf(it) }

    private fun node(n: Int): UniElement = numbered.getOrNull(n - 1) ?: throw IllegalArgumentException("no node [$n]")

    /** Fires the event at the node, then at its ancestors until a handler stops it. */
    private fun dispatch(el: UniElement, name: String, event: UniEvent) {
        val key = "on" + name.replaceFirstChar { it.uppercaseChar() }
        var e: UniElement? = el
        while (e != null && !event.stopped) {
            if (!e.isBoundary()) e.attributes[key]?.let { callFn(it, event) }
            e = e.parentElement
        }
    }

    private fun act(block: () -> Unit) {
        try {
            block()
        } finally {
            settle()
        }
    }

    fun tap(n: Int) = act {
        val el = node(n)
        val disabled = el.attributes["disabled"]
        if (el.tagName == "button" && (disabled == "" || isTrue(disabled))) return@act
        when {
            el.tagName == "radio" -> generateSequence(el) { it.parentElement }.firstOrNull { it.tagName == "radio-group" }?.let {
                dispatch(it, "change", UniRadioGroupChangeEvent(UniRadioGroupChangeEventDetail(el.attributes["value"]?.toString() ?: "")))
            }
            el.attributes["onItemclick"] != null -> richTextClick(el, null)
            else -> dispatch(el, "click", UniPointerEvent())
        }
    }

    /** A tap on a link (or, failing that, an image) of a rich-text node; [target] picks one by its href or src. */
    private fun richTextClick(el: UniElement, target: String?) {
        val html = el.attributes["nodes"]?.toString() ?: ""
        fun all(attr: String) = Regex("$attr=[\"']([^\"']*)").findAll(html).map { it.groupValues[1] }.toList()
        val hrefs = all("href")
        val srcs = all("src")
        val href = if (target == null) hrefs.firstOrNull() else target.takeIf { it in hrefs }
        val src = if (href != null) null else if (target == null) srcs.firstOrNull() else target
        dispatch(el, "itemclick", UniRichTextItemClickEvent("itemclick", UniRichTextItemClickEventDetail(src, href)))
    }

    /**
     * Types [text] into an input or textarea (an input event with that value). On other nodes it picks: a radio group's
     * value, a rich-text link or image (by href or src), a swiper's page (0-based).
     */
    fun type(n: Int, text: String) = act {
        val el = node(n)
        when {
            el.attributes["onInput"] != null -> dispatch(el, "input", UniInputEvent(UniInputEventDetail(text)))
            el.attributes["onChange"] != null -> dispatch(el, "change", UniRadioGroupChangeEvent(UniRadioGroupChangeEventDetail(text)))
            el.attributes["onItemclick"] != null -> richTextClick(el, text)
            el.attributes["onAnimationfinish"] != null -> {
                swiperAt[el]?.let { swipers[it] = swipers[it]!!.first to text.toInt() }
                dispatch(el, "animationfinish", UniSwiperAnimationFinishEvent(UniSwiperAnimationFinishEventDetail(text.toInt())))
            }
            else -> throw IllegalArgumentException("node [$n] takes no input")
        }
    }

    /** The back key: closes an image preview first, else goes to the page (or dialog page) stack. */
    fun back() = act { if (Ui.preview != null) Ui.preview = null else PageRouter.back() }

    /** Switches to tab [i] (1-based) of the tab bar. */
    fun tab(i: Int) = act { PageRouter.switchTab(PageRouter.tabs[i - 1].first) }

    fun modal(ok: Boolean) = act { Ui.answerModal(ok) }

    /** Pull-down refresh on the shown list (refresherpulling, then refresherrefresh). */
    fun pull() = act {
        val el = findShown { it.attributes["onRefresherrefresh"] != null } ?: return@act
        dispatch(el, "refresherpulling", UniRefresherEvent("refresherpulling", UniRefresherEventDetail(100)))
        dispatch(el, "refresherrefresh", UniRefresherEvent("refresherrefresh", UniRefresherEventDetail(100)))
    }

    /** Scrolls the shown list to its end (scrolltolower). */
    fun more() = act {
        val el = findShown { it.attributes["onScrolltolower"] != null } ?: return@act
        dispatch(el, "scrolltolower", UniScrollToLowerEvent())
    }

    fun waitSeconds(s: Number) = act { UTSEventLoop.advance(s.toDouble() * 1000) }

    private fun findShown(test: (UniElement) -> Boolean): UniElement? {
        fun walk(e: UniElement): UniElement? = if (e.hidden) null else if (test(e)) e else e.children.firstNotNullOfOrNull { walk(it) }
        return shown().lastOrNull()?.root?.let { walk(it) }
    }

    /** Reads commands until `quit` or the end of input, printing the screen after each. */
    fun run(input: BufferedReader) {
        println(screen())
        while (true) {
            val line = input.readLine()?.trim() ?: return
            if (line.isEmpty()) continue
            val parts = line.split(Regex("\\s+"), limit = 3)
            try {
                when (parts[0]) {
                    "tap" -> tap(parts[1].toInt())
                    "type" -> type(parts[1].toInt(), parts.getOrElse(2) { "" })
                    "back" -> back()
                    "tab" -> tab(parts[1].toInt())
                    "modal" -> modal(parts.getOrNull(1) != "cancel")
                    "pull" -> pull()
                    "more" -> more()
                    "wait" -> waitSeconds(parts.getOrElse(1) { "1" }.toDouble())
                    "quit" -> return
                    else -> println("commands: tap N | type N text | back | tab N | modal ok|cancel | pull | more | wait SECONDS | quit")
                }
            } catch (e: Exception) {
                println("!! $e")
            }
            println(screen())
        }
    }
}
