/*
 * Style pass-through for the confirm button, holding its own class names and a nested label object
 * with the text classes.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesProfileProfileConfirmButtonPassThrough: UTSJSONObject() {
    var className: String = "mt--bracket-start-20px-bracket-end- confirm-btn"
    var label: GenPagesProfileProfileConfirmButtonLabelPassThrough = GenPagesProfileProfileConfirmButtonLabelPassThrough()
}
