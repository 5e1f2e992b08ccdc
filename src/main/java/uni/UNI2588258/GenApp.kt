package uni.UNI2588258

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.openDialogPage as uni_openDialogPage
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.vue.`_nCS`
import io.dcloud.uts.Map
import io.dcloud.uts.`_uA`
import io.dcloud.uts.`_uM`

/**
 * The app root (App.uvue): the global data, the global styles every page merges in, and the launch step.
 */
open class GenApp {
    /**
     * Pages share globalData only because app is a single instance.
     */
    open var globalData: GenGlobalData = GenGlobalData()

    /** Runs once before the first page shows: restores the privacy consent and puts the loading page over the home tab. */
    open fun onLaunch() {
        // The privacy page keeps the user's consent in storage under "isAgreePrivacy" (true once agreed).
        this.globalData.isAgreePrivacy = uni_getStorageSync("isAgreePrivacy") == true
        // This opens right at launch so the loading page covers the first page before it is seen.
        uni_openDialogPage(OpenDialogPageOptions("/pages/loading/loading", "none", null, true))
    }

    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM()
            }
    }
}

/** The one app object; pages read `getApp().globalData` or `app.globalData`. */
val app: GenApp = GenApp()

/**
 * Java callers see this function under the JVM name getAppInstance.
 */
@JvmName("getAppInstance")
fun getApp(): GenApp {
    return app
}
