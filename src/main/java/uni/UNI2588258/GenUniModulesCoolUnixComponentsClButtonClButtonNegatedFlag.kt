package uni.UNI2588258

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uts.UTSJSONObject

class GenUniModulesCoolUnixComponentsClButtonClButtonNegatedFlag: UTSJSONObject {
    internal constructor(ref: ComputedRef<Boolean>): super() {
        // The flag is the negation of the reference, so mr_1 is true exactly when the reference
        // value is false.
        this.mr_1 = !ref.value
    }
    var mr_1: Boolean
}
