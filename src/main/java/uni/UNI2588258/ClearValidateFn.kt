/*
 * A no-argument callable that holds the errorLock Ref and a clearErrors reference, and passes both
 * to gen_clearValidate_fn on every call.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class ClearValidateFn(
    private val errorLock: Ref<Boolean>,
    private val clearErrors: KFunction<Unit>
) : () -> Unit {
    override fun invoke() {
        return GenUniModulesCoolUnixComponentsClFormClForm.gen_clearValidate_fn(
            errorLock,
            clearErrors
        )
    }
}
