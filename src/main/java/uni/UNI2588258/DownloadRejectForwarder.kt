/*
 * Passes a failure unchanged to the wrapped reject callback.
 */
package uni.UNI2588258

internal class DownloadRejectForwarder(private val reject: Function1<LimeRequestFail, Unit>) : Function1<LimeRequestFail, Unit> {
    override fun invoke(res: LimeRequestFail) {
        return reject(res)
    }
}
