/*
 * Per-item style object that sets a fixed top margin and automatic height. Its bottom margin
 * depends on whether the item is last.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals

/**
 * With three items, index 2 equals 3 - 1 and gets 30rpx. The value is computed once when the
 * object is built.
 */
internal class ItemStyle (index: Number, items: Ref<UTSArray<Any>>) : UTSJSONObject() {
    var marginTop: String = "20rpx"
    // Only the last item gets a bottom margin
    var marginBottom: String = if (numberEquals(index, unref(items).length - 1)) "30rpx" else "0"
    var height: String = "auto"
}
