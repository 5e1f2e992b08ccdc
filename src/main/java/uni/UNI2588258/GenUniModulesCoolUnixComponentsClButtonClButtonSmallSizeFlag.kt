/*
 * Records once, in text_sm, whether the given button's size equals "small"; any other value gives
 * false.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenUniModulesCoolUnixComponentsClButtonClButtonSmallSizeFlag: UTSJSONObject {
    internal constructor(button: GenUniModulesCoolUnixComponentsClButtonClButton): super() {
        this.text_sm = button.size == "small"
    }
    var text_sm: Boolean
}
