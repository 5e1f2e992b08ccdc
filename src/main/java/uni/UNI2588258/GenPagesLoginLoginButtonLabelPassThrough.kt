/*
 * Carries one fixed className string as a UTSJSONObject, used as the button object's nested label.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesLoginLoginButtonLabelPassThrough : UTSJSONObject() {
    var className: String = "text--bracket-start-16px-bracket-end- text--bracket-start--hash-FFFFFF-bracket-end-"
}
