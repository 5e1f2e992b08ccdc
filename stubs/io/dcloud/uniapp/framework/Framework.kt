// Stand-in for the uni-app x runtime (io.dcloud.uniapp.framework): the Page base class, page lifecycle hooks, the route
// table, the page stack with tab pages and dialog pages, and the rendering of the shown pages.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.appframe.AppConfig
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.Scheduler
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.addHookTo
import io.dcloud.uniapp.vue.createInstance
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.renderInstance
import io.dcloud.uniapp.vue.unmountInstance
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.decodeURIComponent

open class Page(ins: ComponentInternalInstance, renderer: String?) : VueComponent(ins)

class OnLoadOptions : HashMap<String, String?>() {
    fun getString(key: String): String? = get(key)
}
class OnPageScrollOptions(var scrollTop: Number)
class OnBackPressOptions(var from: String = "backbutton")

class UniRadioGroupChangeEventDetail(var value: String)
open class UniRadioGroupChangeEvent(var detail: UniRadioGroupChangeEventDetail) : UniEvent("change")

fun onLoad(hook: (OnLoadOptions) -> Unit, target: GenericComponentInstance? = getCurrentInstance()) = addHookTo(target, "load", hook)
fun onShow(hook: () -> Unit, target: GenericComponentInstance? = getCurrentInstance()) = addHookTo(target, "show", hook)
fun onHide(hook: () -> Unit, target: GenericComponentInstance? = getCurrentInstance()) = addHookTo(target, "hide", hook)
fun onReady(hook: () -> Unit, target: GenericComponentInstance? = getCurrentInstance()) = addHookTo(target, "ready", hook)
fun onUnload(hook: () -> Unit, target: GenericComponentInstance? = getCurrentInstance()) = addHookTo(target, "unload", hook)
fun onPageShow(hook: () -> Unit, target: GenericComponentInstance? = getCurrentInstance()) = addHookTo(target, "pageShow", hook)
fun onBackPress(hook: (OnBackPressOptions) -> Boolean?, target: GenericComponentInstance? = getCurrentInstance()) = addHookTo(target, "backPress", hook)
fun onPageScroll(hook: (OnPageScrollOptions) -> Unit, target: GenericComponentInstance? = getCurrentInstance()) = addHookTo(target, "pageScroll", hook)

/** One open page (or dialog page): its route, query, style, root instance and the host tree of its last render. */
class UniPage internal constructor(val route: String, val options: OnLoadOptions, internal val def: CreateVueComponent, internal val isDialog: Boolean) {
    internal val style = LinkedHashMap<String, Any?>()
    internal lateinit var instance: ComponentInternalInstance
    internal val instances = ArrayList<ComponentInternalInstance>()
    internal var root: UniElement? = null
    internal val dialogs = ArrayList<UniPage>()
    internal var disableEscBack = false
    internal var ready = false

    fun setPageStyle(style: UTSJSONObject) {
        this.style.putAll(style.toMap())
        Scheduler.queue()
    }

    /** Fires a page hook on every instance of the page (the page and its components), in creation order. */
    internal fun hook(name: String, vararg args: Any?): List<Any?> = instances.toList().flatMap { it.callHook(name, *args) }
}

fun getCurrentPages(): UTSArray<UniPage> = UTSArray<UniPage>().also { it.addAll(PageRouter.stack) }

/**
 * The route table and page stack. The app's start function calls [register] for every page, [setTabBar] once, then
 * [launch] with the entry path; pages, dialogs and the tab bar then change through the uni APIs and the device.
 */
object PageRouter {
    internal class Route(val def: CreateVueComponent, val style: Map<String, Any?>)

    internal val routes = LinkedHashMap<String, Route>()
    /** Tab bar entries: page path to label. */
    internal val tabs = ArrayList<Pair<String, String>>()
    internal val tabPages = HashMap<String, UniPage>()
    internal val stack = ArrayList<UniPage>()
    /** The app's configuration (name, version), read by getAppBaseInfo; the start function may set it. */
    var appConfig: AppConfig? = null
    /** The last render error, shown by the device. */
    internal var error: String? = null

    init {
        Scheduler.renderer = { renderShown() }
    }

    /** Registers a page: its path (with or without a leading "/"), its component definition and its page style. */
    fun register(path: String, component: CreateVueComponent, style: UTSJSONObject? = null) {
        routes[path.trimStart('/')] = Route(component, style?.toMap() ?: emptyMap())
    }

    /** Sets the tab bar from a pages.json-like tabBar object: `list` of items with `pagePath` and `text`. */
    fun setTabBar(config: UTSJSONObject) {
        tabs.clear()
        (config["list"] as? List<*>)?.forEach { item ->
            val m = (item as? UTSJSONObject)?.toMap() ?: return@forEach
            tabs.add((m["pagePath"] as String).trimStart('/') to (m["text"] as? String ?: ""))
        }
    }

    /** Opens the entry page (a tab page when the path is one). */
    fun launch(path: String) {
        if (isTab(path)) switchTab(path) else stack.add(open(path, false))
    }

    internal val top: UniPage? get() = stack.lastOrNull()

    /** The page whose onLoad runs (not yet on the stack): the navigation bar APIs called there style it. */
    internal var loading: UniPage? = null

    internal fun isTab(url: String) = tabs.any { it.first == url.trimStart('/').substringBefore('?') }

    internal fun open(url: String, dialog: Boolean): UniPage {
        val path = url.trimStart('/').substringBefore('?')
        val route = routes[path] ?: throw IllegalArgumentException("page `$path` is not found")
        val query = OnLoadOptions()
        url.substringAfter('?', "").split('&').filter { it.isNotEmpty() }.forEach {
            val raw = it.substringAfter('=', "")
            query[it.substringBefore('=')] = decodeURIComponent(raw) ?: raw
        }
        val page = UniPage(path.intern(), query, route.def, dialog) // interned: the app compares routes with ===
        page.style.putAll(route.style)
        page.instance = createInstance(route.def, emptyMap(), null, null, page, "page")
        loading = page
        try { page.hook("load", query) } finally { loading = null }
        page.hook("show")
        page.hook("pageShow")
        render(page)
        return page
    }

    internal fun render(page: UniPage) {
        val mounted = ArrayList<ComponentInternalInstance>()
        Scheduler.rendering = true
        try {
            page.root = renderInstance(page.instance, "", mounted)
        } catch (e: Throwable) {
            error = "render of ${page.route} failed: $e"
            System.err.println(error)
            e.printStackTrace()
        } finally {
            Scheduler.rendering = false
        }
        mounted.forEach { it.callHook("mounted") }
        if (!page.ready) {
            page.ready = true
            page.hook("ready")
        }
    }

    /** Re-renders what is on screen: the top page and its dialog pages. */
    internal fun renderShown() {
        val p = top ?: return
        render(p)
        p.dialogs.toList().forEach { render(it) }
    }

    internal fun unload(page: UniPage) {
        page.dialogs.toList().forEach { unload(it) }
        page.dialogs.clear()
        page.hook("unload")
        unmountInstance(page.instance)
    }

    private fun showAgain(page: UniPage) {
        page.hook("show")
        page.hook("pageShow")
        render(page)
    }

    internal fun navigateTo(url: String) {
        val page = open(url, false)
        top?.hook("hide")
        stack.add(page)
    }

    internal fun navigateBack(delta: Int) {
        if (stack.size <= 1) return
        repeat(minOf(delta, stack.size - 1)) { unload(stack.removeAt(stack.size - 1)) }
        showAgain(top!!)
    }

    internal fun switchTab(url: String) {
        val path = url.trimStart('/').substringBefore('?')
        val current = stack.firstOrNull()
        val popped = stack.size > 1
        while (stack.size > 1) unload(stack.removeAt(stack.size - 1))
        if (current?.route == path) {
            if (popped) showAgain(current)
            return
        }
        stack.clear()
        if (current != null && current.route !in tabPages) unload(current) else current?.hook("hide")
        val alive = tabPages[path]
        if (alive != null) {
            stack.add(alive)
            showAgain(alive)
        } else {
            val page = open(path, false)
            tabPages[path] = page
            stack.add(page)
        }
    }

    internal fun openDialog(url: String, disableEscBack: Boolean) {
        val parent = top ?: return
        val page = open(url, true)
        page.disableEscBack = disableEscBack
        parent.dialogs.add(page)
    }

    internal fun closeDialog(page: UniPage?) {
        for (p in stack) {
            val gone = p.dialogs.filter { page == null || it === page }
            gone.forEach { unload(it); p.dialogs.remove(it) }
        }
    }

    internal fun exit() {
        (stack.reversed() + tabPages.values).distinct().forEach { unload(it) }
        stack.clear()
        tabPages.clear()
    }

    /** The device's back key: the top dialog or page may consume it in onBackPress; otherwise it closes. */
    internal fun back() {
        val page = top ?: return
        val dialog = page.dialogs.lastOrNull()
        val target = dialog ?: page
        if (target.hook("backPress", OnBackPressOptions()).any { it == true }) return
        if (dialog != null) {
            if (!dialog.disableEscBack) closeDialog(dialog)
        } else {
            navigateBack(1)
        }
    }
}
