/*
 * Style object with zero vertical and 40rpx horizontal padding.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

internal class ItemPadding : UTSJSONObject() {
    var padding: String = "0 40rpx"
}
