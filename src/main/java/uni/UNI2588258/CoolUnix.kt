package uni.UNI2588258

import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * The shared pieces of cool-unix (uni_modules/cool-unix) that its components and helpers use.
 */

/** Joins class names: strings, arrays, and objects whose keys are class names with truthy flags. */
val parseClass = fun(value: Any?): String {
    return _nC(value)
}

/** The className that a pass-through object (pt) gives at a path, e.g. ptClass(pt, "inner"); "" when absent. */
fun ptClass(pt: Any?, vararg path: String): String {
    var o: Any? = pt
    // A missing key or a step that is not an object makes o null, and it stays null for the rest
    // of the path, so a bad path gives "".
    for (key in path) o = (o as? UTSJSONObject)?.get(key)
    return (o as? UTSJSONObject)?.getString("className") ?: ""
}

/** A size prop as a style value: numbers are rpx, strings are kept. */
fun parseSize(size: Any?): String? = when (size) {
    // null and "" give null, so no style is set. A string such as "50%" is kept unchanged.
    null, "" -> null
    is Number -> _tD(size) + "rpx"
    else -> size.toString()
}

/**
 * Only null counts: "", 0 and false are not null.
 */
fun isNull(value: Any?): Boolean = value == null

/** The nearest enclosing component of the current one whose name is `name`, or null. */
fun useParent(name: String): Any? {
    // The search starts at the parent, so the current component never matches itself, even if it
    // has that name.
    var ins: ComponentInternalInstance? = getCurrentInstance()?.parent
    while (ins != null && ins.def.name != name) ins = ins.parent
    // This is null when no ancestor matches or when there is no current instance.
    return ins?.proxy
}

/** i18n: the app has no language files, so a key is its own text. */
fun t(key: String): String = key

open class Router {
    /** The route of the page on top of the stack, e.g. "pages/index/index" ("" before the first page). */
    fun path(): String = getCurrentPages().lastOrNull()?.route ?: ""
}

/**
 * There is one shared router. path() reads the live page stack on every call, so nothing is
 * cached.
 */
val router = Router()

/** The Ui instances the pages register, by route path. */
val list = Map<String, UiInstance>()

open class ClToastOptions(
    open var message: String,
    open var icon: String? = null,
    open var duration: Number? = null
) : UTSObject()

open class ClConfirmOptions(
    open var title: String,
    open var message: String,
    open var callback: ((action: String) -> Unit)? = null,
    open var showCancel: Boolean? = null
) : UTSObject()

/** A pass-through entry: the extra class of one part of a component. */
open class PassThroughProps(open var className: String? = null) : UTSObject()

/** cl-button's pass-through (pt): classes for the button and its icon, label and loading parts. */
open class ClButtonPassThrough(
    open var className: String? = null,
    open var icon: PassThroughProps? = null,
    open var label: PassThroughProps? = null,
    open var loading: PassThroughProps? = null
) : UTSObject()

open class Config(
    open var fontSize: Number?,
    open var zIndex: Number,
    open var startDate: String,
    open var endDate: String,
    open var isCustomTabBar: Boolean,
    open var backTop: Boolean
) : UTSReactiveObject() {
    // The reactivity runtime gets its wrapper here, and the three flags are passed through
    // unchanged.
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

open class Swipe(
    open var isMove: Boolean,
    open var isTouch: Boolean,
    open var startY: Number,
    open var offsetY: Number
) : UTSReactiveObject() {
    /**
     * As with Config, the flags go to the wrapper unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return SwipeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

/** A sub-package of pages.json: its root and its pages. */
open class SubPackage(
    @JsonNotNull open var root: String,
    @JsonNotNull open var pages: UTSArray<Page>
) : UTSObject()

/** A route as the router hands it to its hooks: the page path, its query and meta. */
open class RouteInfo(
    @JsonNotNull open var path: String,
    open var query: UTSJSONObject? = null,
    open var meta: UTSJSONObject? = null
) : UTSObject()

/** The cached data of useCache: free-form keys. */
typealias CacheData = UTSJSONObject
