/*
 * Callable reference that calls gen_wechatLogin_fn on its receiver; the cast throws if the
 * receiver is not a GenPagesLoginLogin.
 */
package uni.UNI2588258

import kotlin.jvm.internal.FunctionReferenceImpl

internal class WechatLoginFunctionRef(`receiver`: Any?) : FunctionReferenceImpl(
    0,
    `receiver`,
    GenPagesLoginLogin::class.java,
    "gen_wechatLogin_fn",
    "gen_wechatLogin_fn()V",
    0
), Function0<Any?> {
    override fun invoke() {
        (this.receiver as GenPagesLoginLogin).gen_wechatLogin_fn()
        return
    }
}
