// Stand-in for the uni-app x module uts.sdk.modules.DCloudUniCloudClient: the uniCloud client types
// (the uniCloud object itself is io.dcloud.unicloud.uniCloud).
package uts.sdk.modules.DCloudUniCloudClient

/** Options of uniCloud.importObject; the app passes one positional Boolean. */
open class UniCloudImportObjectOptions(var customUI: Boolean? = null)

/** Error a cloud call rejects with. */
open class UniCloudError(var errCode: String, var errMsg: String) {
    var errSubject: String = "uniCloud"
    override fun toString() = "UniCloudError($errCode): $errMsg"
}

/** The app's generated cloud configuration overrides these. */
open class InternalUniCloudConfig {
    open var isDev: Boolean = false
    open var spaceList: String = "[]"
    open var debuggerInfo: String? = null
    open var secureNetworkEnable: Boolean = false
    open var secureNetworkConfig: String? = null
}
