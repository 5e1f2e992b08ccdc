/*
 * Privacy page style whose only setting is an empty navigation title.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class PrivacyPageStyle : UTSJSONObject() {
    var navigationBarTitleText: String = ""
}
