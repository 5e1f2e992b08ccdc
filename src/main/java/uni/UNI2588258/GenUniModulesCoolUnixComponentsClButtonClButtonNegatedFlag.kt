package uni.UNI2588258

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uts.UTSJSONObject

class GenUniModulesCoolUnixComponentsClButtonClButtonNegatedFlag: UTSJSONObject {
    internal constructor(isIconOnly: ComputedRef<Boolean>): super() {
        // The flag is the negation of isIconOnly, so mr_1 is true exactly when the button has a
        // label as well as its icon.
        this.mr_1 = !isIconOnly.value
    }
    var mr_1: Boolean
}
