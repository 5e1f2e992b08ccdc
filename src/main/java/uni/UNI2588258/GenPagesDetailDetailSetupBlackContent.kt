/*
 * Payload object carrying a black content background colour for the page.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesDetailDetailSetupBlackContent(): UTSJSONObject() {
    var backgroundColorContent: String = "#000000"
}
