/*
 * Payload object carrying a white content background colour for the page.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesDetailDetailSetupWhiteContent(): UTSJSONObject() {
    var backgroundColorContent: String = "#ffffff"
}
