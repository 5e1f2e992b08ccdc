package uni.UNI2588258

/**
 * Turns a fulfilled value from the reject interceptor back into a rejection for the caller.
 */
class RejectForwarder : (LimeRequestFail) -> Unit {
    private var reject: (Any?) -> Any?

    constructor(reject: (Any?) -> Any?) {
        this.reject = reject
    }

    override operator fun invoke(res: LimeRequestFail) {
        reject.invoke(res)
    }
}
