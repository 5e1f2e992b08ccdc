/*
 * Reply page style whose only setting is the title "评论" (comments).
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class ReplyPageStyle : UTSJSONObject() {
    var navigationBarTitleText: String = "评论"
}
