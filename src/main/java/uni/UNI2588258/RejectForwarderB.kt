/*
 * Passes a LimeRequestFail on unchanged to the wrapped reject callback, dropping its return value.
 */
package uni.UNI2588258

class RejectForwarderB : (LimeRequestFail) -> Unit {
    private var reject: (Any?) -> Any?

    constructor(reject: (Any?) -> Any?) {
        this.reject = reject
    }

    override operator fun invoke(res: LimeRequestFail) {
        reject.invoke(res)
    }
}
