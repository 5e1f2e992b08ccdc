/*
 * Sets the tab bar colors as hex strings and builds a list of new HomeTabItem, InfoTabItem and
 * UserTabItem objects, in that order.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

class TabBarConfig internal constructor() : UTSJSONObject() {
    var color: String = "#8f8f94"
    var selectedColor: String = "#39A4FF"
    var backgroundColor: String = "#ffffff"
    /**
     * Each TabBarConfig creates its own three item objects, so changing one instance's items
     * leaves other instances unchanged.
     */
    var list: UTSArray<UTSJSONObject> = _uA(
        HomeTabItem(),
        InfoTabItem(),
        UserTabItem()
    )
}
