/*
 * A UTSJSONObject with one fixed className, used as the code input object's inner entry.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesLoginLoginCodeInputInnerPassThrough : UTSJSONObject() {
    var className: String = "login--input-inner"
}
