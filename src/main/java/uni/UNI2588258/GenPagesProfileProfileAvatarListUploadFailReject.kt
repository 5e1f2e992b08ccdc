/*
 * Adapts the caller's untyped reject callback to take a LimeRequestFail, passing it on unchanged.
 */
package uni.UNI2588258

class GenPagesProfileProfileAvatarListUploadFailReject(private val reject: (res: Any?) -> Unit): Function1<LimeRequestFail, Unit> {
    override fun invoke(res: LimeRequestFail): Unit {
        return reject(res)
    }
}
