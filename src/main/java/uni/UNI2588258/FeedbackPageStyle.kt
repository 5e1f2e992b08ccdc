/*
 * Feedback page style: title "意见反馈", grey content background, and loginRequired set true.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class FeedbackPageStyle : UTSJSONObject() {
    var navigationBarTitleText: String = "意见反馈"
    var backgroundColorContent: String = "#f5f5f5"
    var loginRequired: Boolean = true
}
