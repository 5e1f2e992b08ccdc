/*
 * Ends the failure path by passing the interceptor-processed error to the caller's reject.
 */
package uni.UNI2588258

/**
 * 将响应失败拦截器处理后的结果转发给最终 reject
 */
class RequestFailForwarder(private val reject: (err: Any?) -> Unit) : (LimeRequestFail) -> Unit {
    override fun invoke(res: LimeRequestFail) {
        reject(res)
    }
}
