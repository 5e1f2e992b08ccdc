/*
 * A UTSJSONObject holding a fixed className and an inner object that brings its own default
 * className.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesLoginLoginPhoneInputPassThrough : UTSJSONObject() {
    var className: String = "login--input"
    var inner: GenPagesLoginLoginPhoneInputInnerPassThrough = GenPagesLoginLoginPhoneInputInnerPassThrough()
}
