/*
 * Pairs the privacy page path with a newly built PrivacyPageStyle object.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class PrivacyPage : UTSJSONObject() {
    var path: String = "pages/privacy/privacy"
    var style: PrivacyPageStyle = PrivacyPageStyle()
}
