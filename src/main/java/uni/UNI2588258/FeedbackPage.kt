/*
 * Pairs the feedback page path with a newly built FeedbackPageStyle object.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class FeedbackPage : UTSJSONObject() {
    var path: String = "pages/feedback/feedback"
    var style: FeedbackPageStyle = FeedbackPageStyle()
}
