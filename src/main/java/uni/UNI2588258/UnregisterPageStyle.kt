/*
 * Unregister page style: title "账户注销" (account cancellation) with a white content background.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class UnregisterPageStyle : UTSJSONObject() {
    var navigationBarTitleText: String = "账户注销"
    var backgroundColorContent: String = "#ffffff"
}
