/*
 * A UTSJSONObject with one fixed className, used as the phone input object's inner entry.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesLoginLoginPhoneInputInnerPassThrough : UTSJSONObject() {
    var className: String = "login--input-inner"
}
