package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * Settings of one request. Empty strings and nulls mean "not set", so mergeConfig can lay a
 * per-call config over the instance defaults.
 */
open class LimeRequestConfig(
    open var url: String = "",
    open var baseURL: String = "",
    open var params: UTSJSONObject? = null,
    open var method: String = "",
    open var data: Any? = null,
    open var header: UTSJSONObject? = null,
    open var timeout: Number? = null,
    open var filePath: String? = null,
    open var name: String? = null,
    open var files: Any? = null,
    open var formData: UTSJSONObject? = null,
    open var withCredentials: Boolean? = null,
    open var firstIpv4: Boolean? = null,
    open var enableChunked: Boolean? = null,
    open var getTask: ((task: Any?) -> Unit)? = null
) : UTSObject()
