/*
 * Joins the label's fixed class, its small-size flag and any pass-through label class into one
 * string through parseClass.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

class GenUniModulesCoolUnixComponentsClButtonClButtonLabelClassName: UTSJSONObject {
    internal constructor(pt: ComputedRef<ClButtonPassThrough>, button: GenUniModulesCoolUnixComponentsClButtonClButton): super() {
        // The constructor reads pt.value and the button size only here, so className does not
        // follow later changes to either.
        this.className = unref(parseClass)(_uA<Any?>(
            "cl-button__label",
            GenUniModulesCoolUnixComponentsClButtonClButtonSmallSizeFlag(button),
            (pt.value.label)?.className
        ))
    }
    var className: String
}
