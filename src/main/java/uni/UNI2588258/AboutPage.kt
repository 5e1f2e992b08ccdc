/*
 * Pairs the about page path with a newly built AboutPageStyle object.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class AboutPage : UTSJSONObject() {
    var path: String = "pages/about/about"
    var style: AboutPageStyle = AboutPageStyle()
}
