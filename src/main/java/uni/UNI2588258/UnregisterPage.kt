/*
 * Pairs the unregister page path with a newly built UnregisterPageStyle object.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class UnregisterPage : UTSJSONObject() {
    var path: String = "pages/unregister/unregister"
    var style: UnregisterPageStyle = UnregisterPageStyle()
}
