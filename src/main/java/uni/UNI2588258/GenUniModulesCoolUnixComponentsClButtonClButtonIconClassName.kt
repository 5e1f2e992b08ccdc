package uni.UNI2588258

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

class GenUniModulesCoolUnixComponentsClButtonClButtonIconClassName: UTSJSONObject {
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    internal constructor(ref: ComputedRef<ClButtonPassThrough>, ref1: ComputedRef<Boolean>): super() {
        // The negated-flag object is passed as a map, so mr_1 is applied only while ref1 is false.
        this.className = (unref(parseClass) as Function1<Any?, Any?>)(_uA<Any?>(
            GenUniModulesCoolUnixComponentsClButtonClButtonNegatedFlag(ref1),
            (ref.value.icon)?.className
        )) as String
    }
    var className: String
}
