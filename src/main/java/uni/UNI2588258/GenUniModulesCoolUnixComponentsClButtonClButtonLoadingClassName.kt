package uni.UNI2588258

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

class GenUniModulesCoolUnixComponentsClButtonClButtonLoadingClassName: UTSJSONObject {
    internal constructor(pt: ComputedRef<ClButtonPassThrough>): super() {
        // The class list is handed to parseClass, and a null loading entry adds only the fixed
        // margin class; parseClass returns the joined String.
        this.className = unref(parseClass)(_uA<Any?>(
            "mr--bracket-start-10rpx-bracket-end-",
            (pt.value.loading)?.className
        ))
    }
    var className: String
}
