package uni.UNI2588258

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

class GenUniModulesCoolUnixComponentsClButtonClButtonLoadingClassName: UTSJSONObject {
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    internal constructor(pt: ComputedRef<PassThrough__3>): super() {
        // The class list is handed to parseClass, and a null loading entry adds only the fixed
        // margin class; the cast assumes parseClass returns a String.
        this.className = (unref(parseClass) as Function1<Any?, Any?>)(_uA<Any?>(
            "mr--bracket-start-10rpx-bracket-end-",
            (pt.value.loading)?.className
        )) as String
    }
    var className: String
}
