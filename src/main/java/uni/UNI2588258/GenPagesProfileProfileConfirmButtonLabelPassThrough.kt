/*
 * Style pass-through that holds the class names for the confirm button's label text.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesProfileProfileConfirmButtonLabelPassThrough: UTSJSONObject() {
    var className: String = "text--bracket-start-16px-bracket-end- text--bracket-start--hash-FFFFFF-bracket-end-"
}
