// Stand-in for the uni-app x runtime (io.dcloud.unicloud): uniCloud.importObject. No cloud space is
// configured (UniCloudConfig holds placeholders), so every cloud-object call rejects with a UniCloudError,
// as it would with that configuration.
package io.dcloud.unicloud

import io.dcloud.uts.UTSPromise
import uts.sdk.modules.DCloudUniCloudClient.UniCloudError
import uts.sdk.modules.DCloudUniCloudClient.UniCloudImportObjectOptions

/** Base of the generated cloud-object classes: their methods return callMethod(name, params...). */
open class UniCloudObject {
    var objectName: String = ""
    var options: UniCloudImportObjectOptions? = null

    open fun <T> callMethod(method: String, vararg params: Any?): UTSPromise<T> =
        UTSPromise.reject(UniCloudError("SYS_ERR", "uniCloud: no cloud space configured, cannot call $objectName.$method"))
}

object uniCloud {
    fun <T> importObject(name: String, clazz: Class<T>): T = importObject(name, UniCloudImportObjectOptions(), clazz)

    fun <T> importObject(name: String, options: UniCloudImportObjectOptions, clazz: Class<T>): T {
        val obj = clazz.getDeclaredConstructor().newInstance()
        if (obj is UniCloudObject) {
            obj.objectName = name
            obj.options = options
        }
        return obj
    }
}
