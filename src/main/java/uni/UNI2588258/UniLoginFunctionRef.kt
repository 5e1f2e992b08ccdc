/*
 * Callable reference that, when invoked, runs gen_uniLogin_fn on its GenPagesLoginLogin receiver
 * and returns Unit.
 */
package uni.UNI2588258

import kotlin.jvm.internal.FunctionReferenceImpl

internal class UniLoginFunctionRef(`receiver`: Any?) : FunctionReferenceImpl(
    0,
    `receiver`,
    GenPagesLoginLogin::class.java,
    "gen_uniLogin_fn",
    "gen_uniLogin_fn()V",
    0
), Function0<Any?> {
    override fun invoke() {
        (this.receiver as GenPagesLoginLogin).gen_uniLogin_fn()
        return
    }
}
