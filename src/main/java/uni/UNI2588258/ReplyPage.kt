/*
 * Pairs the reply page path, under detail, with a new ReplyPageStyle.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class ReplyPage : UTSJSONObject() {
    var path: String = "pages/detail/reply"
    var style: ReplyPageStyle = ReplyPageStyle()
}
