/*
 * Gathers the form's validation errors asynchronously. Each call passes the errors Ref, the
 * component instance, the page, a getError reference and the proxy to gen_getErrors_fn, and
 * returns that promise as is.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

/**
 * All five collaborators are fixed at construction, so every call works on the same instances.
 */
internal class GetErrorsFn(
    private val errors: Ref<Map<String, String>>,
    private val props: GenUniModulesCoolUnixComponentsClFormClForm,
    private val page: Page__1,
    private val getError: KFunction<String>,
    private val proxy: VueComponent
) : () -> UTSPromise<UTSArray<ClFormValidateError>> {
    override fun invoke(): UTSPromise<UTSArray<ClFormValidateError>> {
        return GenUniModulesCoolUnixComponentsClFormClForm.gen_getErrors_fn(
            errors,
            props,
            page,
            getError,
            proxy
        )
    }
}
