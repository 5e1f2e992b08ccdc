/*
 * Given as the pt prop to every settings row: a row class plus nested label styling.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesSettingSettingItemPassThrough internal constructor() : UTSJSONObject() {
    var className: String = "h--bracket-start-100rpx-bracket-end-"
    var label: GenPagesSettingSettingItemLabelPassThrough = GenPagesSettingSettingItemLabelPassThrough()
}
