/*
 * Pairs the profile edit path with a new PageProfileEditStyle for each instance.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class PageProfileEdit internal constructor(): UTSJSONObject() {
    var path: String = "pages/profile/edit"

    var style: PageProfileEditStyle = PageProfileEditStyle()
}
