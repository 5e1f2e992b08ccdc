/*
 * Forwards a LimeRequestFail unchanged to the stored reject callback and discards its return
 * value.
 */
package uni.UNI2588258

class GenPagesLoginLoginSendSmsCodeRejectFail(private val reject: (res: Any) -> Any?) : Function1<LimeRequestFail, Unit> {
    override fun invoke(res: LimeRequestFail) {
        reject.invoke(res)
    }
}
