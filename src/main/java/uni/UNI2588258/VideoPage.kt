/*
 * Pairs the video page path, under detail, with a new VideoPageStyle.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class VideoPage : UTSJSONObject() {
    var path: String = "pages/detail/video"
    var style: VideoPageStyle = VideoPageStyle()
}
