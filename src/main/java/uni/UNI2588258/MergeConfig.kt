package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

/**
 * Lays config over the defaults: every value config sets wins, and the two headers are joined into
 * a new object, so neither input is changed.
 */
fun mergeConfig(default: LimeRequestConfig, config: LimeRequestConfig): LimeRequestConfig {
    val header = UTSJSONObject()
    // Default headers are copied first, so a key that config also sets takes config's value.
    default.header?.toMap()?.forEach { (k, v) -> header[k] = v }
    config.header?.toMap()?.forEach { (k, v) -> header[k] = v }
    // A null in config falls back to the default, but an explicit false is kept. The method is
    // upper-cased after the pick, so "post" becomes "POST", and a blank method stays "".
    return LimeRequestConfig(
        url = if (config.url != "") config.url else default.url,
        baseURL = if (config.baseURL != "") config.baseURL else default.baseURL,
        params = config.params ?: default.params,
        method = (if (config.method != "") config.method else default.method).uppercase(),
        data = config.data ?: default.data,
        header = header,
        timeout = config.timeout ?: default.timeout,
        filePath = config.filePath ?: default.filePath,
        name = config.name ?: default.name,
        files = config.files ?: default.files,
        formData = config.formData ?: default.formData,
        withCredentials = config.withCredentials ?: default.withCredentials,
        firstIpv4 = config.firstIpv4 ?: default.firstIpv4,
        enableChunked = config.enableChunked ?: default.enableChunked,
        getTask = config.getTask ?: default.getTask
    )
}
