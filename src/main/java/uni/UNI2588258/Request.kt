package uni.UNI2588258

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.gson.reflect.TypeToken

/**
 * A request client: defaultConfig is laid under every call's config, and interceptors run on the
 * config before sending and on the response after it. The work is done by RequestExecutor.
 */
open class Request(config: LimeRequestConfig? = null) {
    open var defaultConfig: LimeRequestConfig = config ?: LimeRequestConfig(method = "GET")
    open var interceptors: LimeInterceptors<LimeRequestConfig, LimeRequestResponse<Any>> = LimeInterceptors(reducerFactory(), reducerFactory())

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> request(config: LimeRequestConfig): UTSPromise<LimeRequestResponse<T>> {
        // The anonymous TypeToken subclass records T at runtime; this works because the function
        // is inline with reified T.
        val executor = RequestExecutor(this, config, object : TypeToken<T>() {}.type)
        return UTSPromise(executor as (resolve: (LimeRequestResponse<T>) -> Unit, reject: (Any?) -> Unit) -> Unit)
    }

    inline fun <reified T> get(url: String, config: LimeRequestConfig? = null): UTSPromise<LimeRequestResponse<T>> {
        // A passed config is changed in place: url and method are overwritten on the caller's own
        // object.
        val c = config ?: LimeRequestConfig()
        c.url = url
        c.method = "GET"
        return this.request<T>(c)
    }

    inline fun <reified T> post(url: String, data: Any? = null, config: LimeRequestConfig? = null): UTSPromise<LimeRequestResponse<T>> {
        // The same holds here for url, data and method.
        val c = config ?: LimeRequestConfig()
        c.url = url
        c.data = data
        c.method = "POST"
        return this.request<T>(c)
    }
}
