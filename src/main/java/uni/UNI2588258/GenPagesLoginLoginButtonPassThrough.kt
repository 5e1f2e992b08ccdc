/*
 * A UTSJSONObject holding a fixed className string and a nested label object created with its own
 * default className.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesLoginLoginButtonPassThrough : UTSJSONObject() {
    var className: String = "mt--bracket-start-20px-bracket-end- login--button"
    var label: GenPagesLoginLoginButtonLabelPassThrough = GenPagesLoginLoginButtonLabelPassThrough()
}
