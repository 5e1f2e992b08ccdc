package uni.UNI2588258

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

class GenUniModulesCoolUnixComponentsClButtonClButtonIconClassName: UTSJSONObject {
    internal constructor(pt: ComputedRef<ClButtonPassThrough>, isIconOnly: ComputedRef<Boolean>): super() {
        // The negated-flag object is passed as a map, so mr_1 is applied only while isIconOnly is false.
        this.className = unref(parseClass)(_uA<Any?>(
            GenUniModulesCoolUnixComponentsClButtonClButtonNegatedFlag(isIconOnly),
            (pt.value.icon)?.className
        ))
    }
    var className: String
}
