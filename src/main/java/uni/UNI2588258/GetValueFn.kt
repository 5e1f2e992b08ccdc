/*
 * Reads one field's value by passing the data Ref and prop to gen_getValue_fn, and the result may
 * be null.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

internal class GetValueFn(
    private val data: Ref<UTSJSONObject>
) : (String) -> Any? {
    override fun invoke(prop: String): Any? {
        return GenUniModulesCoolUnixComponentsClFormClForm.gen_getValue_fn(
            data,
            prop
        )
    }
}
