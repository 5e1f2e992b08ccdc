/*
 * Label class names, nested in the row pass-through given to every settings row.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesSettingSettingItemLabelPassThrough internal constructor() : UTSJSONObject() {
    var className: String = "text--bracket-start-30rpx-bracket-end- text--bracket-start--hash-333-bracket-end-"
}
