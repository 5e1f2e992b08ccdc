/*
 * A UTSJSONObject holding a fixed className string and an inner object that is created with its
 * own default className.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class GenPagesLoginLoginCodeInputPassThrough : UTSJSONObject() {
    var className: String = "login--input px--bracket-start-20px-bracket-end-"
    var inner: GenPagesLoginLoginCodeInputInnerPassThrough = GenPagesLoginLoginCodeInputInnerPassThrough()
}
