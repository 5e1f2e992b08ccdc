package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

/**
 * The app's client for the API server: each request goes to HOST and carries the stored login
 * token in the "token" header.
 */
val myRequest: Request = Request(LimeRequestConfig(method = "GET")).apply {
    interceptors.request.use(fun(config: LimeRequestConfig): Any? {
        // Only an unset baseURL gets HOST, so a per-call baseURL wins; an unset app.host leaves it
        // "".
        if (config.baseURL == "") {
            config.baseURL = HOST
        }
        val token = cache.get("hq_user_token") as String?
        if (token != null && token != "") {
            // The token is added to the existing header object, so the caller's other headers
            // stay.
            val header = config.header ?: UTSJSONObject()
            header["token"] = token
            config.header = header
        }
        return config
    }, fun(err: LimeRequestFail): Any? {
        return UTSPromise.reject<Any?>(err)
    })
}
