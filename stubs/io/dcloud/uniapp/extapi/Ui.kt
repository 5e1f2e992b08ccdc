// Stand-in for the uni-app x runtime (io.dcloud.uniapp.extapi): the UI APIs (toast, loading, modal, clipboard, image
// preview, video context, navigation bar, window and app info), page navigation, dialog pages, app exit and the global event bus.
// What they show is kept in [Ui]; the device prints it and answers the modal.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.AsyncApiResult
import io.dcloud.uniapp.framework.PageRouter
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NavigateToFail
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarColorOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.Scheduler
import io.dcloud.uniapp.vue.callFn
import io.dcloud.uts.UTSEventLoop
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataSuccess
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniVerify.UniverifyManager

open class AsyncApiSuccessResult(var errMsg: String = "ok")

/** What the UI APIs currently show (read by the device). */
internal object Ui {
    var toast: String? = null
    private var toastTimer = 0
    var loading: String? = null
    var modal: ShowModalOptions? = null
    var clipboard: String = ""
    var preview: String? = null
    val videos = HashMap<String, String>()

    fun setToast(text: String, duration: Number?) {
        toast = text
        if (toastTimer != 0) UTSEventLoop.clearTimer(toastTimer)
        toastTimer = UTSEventLoop.setTimer(duration ?: 1500, false) { toast = null; toastTimer = 0 }
    }

    /** The device's answer to the shown modal. */
    fun answerModal(ok: Boolean) {
        val m = modal ?: return
        modal = null
        callFn(m.success, UniShowModalResult(ok, !ok, null))
        callFn(m.complete, null)
    }
}

/**
 * The success and complete callbacks are never called here, while uni.showToast calls them.
 */
fun showToast(options: ShowToastOptions) {
    val icon = options.icon?.takeIf { it != "none" }?.let { "[$it] " } ?: ""
    Ui.setToast(icon + options.title, options.duration)
}

fun showLoading(options: ShowLoadingOptions) {
    Ui.loading = options.title
}

fun hideLoading() {
    Ui.loading = null
}

/**
 * Shows nothing and only keeps the options; success and complete run when the device calls
 * Ui.answerModal, and a later call replaces an unanswered modal without ever calling its
 * callbacks.
 */
fun showModal(options: ShowModalOptions) {
    Ui.modal = options
}

fun setClipboardData(options: SetClipboardDataOptions) {
    Ui.clipboard = options.data
    UTSEventLoop.post { callFn(options.success, SetClipboardDataSuccess()) }
}

fun previewImage(options: PreviewImageOptions) {
    val i = (options.current as? Number)?.toInt() ?: options.urls.indexOf(options.current).coerceAtLeast(0)
    Ui.preview = options.urls.getOrNull(i)
    UTSEventLoop.post { callFn(options.success, PreviewImageSuccess()) }
}

class VideoContext internal constructor(private val id: String) {
    fun play() {
        Ui.videos[id] = "playing"
    }
    fun pause() {
        Ui.videos[id] = "paused"
    }
    fun stop() {
        Ui.videos[id] = "stopped"
    }
}

/**
 * The component argument is ignored and a context is always returned, even for an id that no
 * element has.
 */
fun createVideoContext(id: String, component: Any?): VideoContext? = VideoContext(id)

class SafeArea(var left: Number, var right: Number, var top: Number, var bottom: Number, var width: Number, var height: Number)
class GetWindowInfoResult(var windowWidth: Number, var windowHeight: Number, var statusBarHeight: Number, var safeArea: SafeArea)

/** A 390x844 phone with a 47px status bar and a 34px home indicator. */
fun getWindowInfo(): GetWindowInfoResult = GetWindowInfoResult(390, 844, 47, SafeArea(0, 390, 47, 810, 390, 763))

class AppBaseInfo(var appName: String?, var appVersion: String?, var appLanguage: String?)

fun getAppBaseInfo(options: Any?): AppBaseInfo? =
    PageRouter.appConfig?.let { AppBaseInfo(it.name, it.versionName, "zh-Hans") } ?: AppBaseInfo(null, null, "zh-Hans")

/** Files are not used by what the app does with it. */
class FileSystemManager

fun getFileSystemManager(): FileSystemManager = FileSystemManager()

private val verifyManager by lazy { UniverifyManager() }
fun getUniverifyManager(): UniverifyManager = verifyManager
fun getUniVerifyManager(): UniverifyManager = verifyManager

/** Elements are looked up by id in the shown pages' last render. */
fun getElementById(id: String): UniElement? {
    fun find(e: UniElement?): UniElement? = if (e == null) null else if (e.id == id) e else e.children.firstNotNullOfOrNull { find(it) }
    val top = PageRouter.top ?: return null
    return (top.dialogs.reversed() + top).firstNotNullOfOrNull { find(it.root) }
}

// ---- navigation (as in the real runtime, the page changes on the next loop turn)

// A new page loads before it shows, so it comes a turn later still: a navigateBack asked for in the same turn
// closes the page that was on top (as WeChat login's "close login, open the bind page" expects).
fun navigateTo(options: NavigateToOptions) {
    UTSEventLoop.post { UTSEventLoop.post {
        try {
            PageRouter.navigateTo(options.url)
            callFn(options.success, AsyncApiSuccessResult())
        } catch (e: IllegalArgumentException) {
            callFn(options.fail, NavigateToFail("navigateTo:fail ${e.message}"))
        }
        callFn(options.complete, null)
    } }
}

fun navigateBack(options: NavigateBackOptions?) {
    UTSEventLoop.post { PageRouter.navigateBack(options?.delta?.toInt() ?: 1) }
}

fun openDialogPage(options: OpenDialogPageOptions) {
    UTSEventLoop.post { PageRouter.openDialog(options.url, options.disableEscBack == true) }
}

fun closeDialogPage(options: CloseDialogPageOptions?) {
    UTSEventLoop.post { PageRouter.closeDialog(options?.dialogPage) }
}

/** Ends the app: every page closes (the device then shows "app closed"). */
fun exit() {
    UTSEventLoop.post { PageRouter.exit() }
}

fun setNavigationBarTitle(options: SetNavigationBarTitleOptions) {
    (PageRouter.loading ?: PageRouter.top)?.style?.set("navigationBarTitleText", options.title)
    Scheduler.queue()
    // Only complete is called, never success, unlike uni.setNavigationBarTitle, which calls
    // success too.
    callFn(options.complete, AsyncApiResult("setNavigationBarTitle:ok"))
}

fun setNavigationBarColor(options: SetNavigationBarColorOptions) {
    (PageRouter.loading ?: PageRouter.top)?.style?.let {
        it["navigationBarTextStyle"] = if (options.frontColor.lowercase() == "#ffffff") "white" else "black"
        it["navigationBarBackgroundColor"] = options.backgroundColor
    }
}

// ---- the global event bus

private class Listener(val id: Int, val event: String, val fn: Any)
private val listeners = ArrayList<Listener>()
private var nextListenerId = 1

/** Registers a listener; the callback gets as many of the emitted arguments as it declares. Returns an id for `$off`. */
fun `$on`(event: String, callback: Function<*>): Any? {
    val l = Listener(nextListenerId++, event, callback)
    listeners.add(l)
    return l.id
}

/** Removes one listener (by id or callback), or all of the event's listeners when it is null. */
fun `$off`(event: String, callback: Any?) {
    listeners.removeAll { it.event == event && (callback == null || it.id == callback || it.fn === callback) }
}

fun `$emit`(event: String, vararg args: Any?) {
    listeners.filter { it.event == event }.forEach { callFn(it.fn, *args) }
}
