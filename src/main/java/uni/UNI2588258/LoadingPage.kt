/*
 * Pairs the loading page path with a newly built LoadingPageStyle object.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class LoadingPage : UTSJSONObject() {
    var path: String = "pages/loading/loading"
    var style: LoadingPageStyle = LoadingPageStyle()
}
