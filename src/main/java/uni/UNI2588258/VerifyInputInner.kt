/*
 * Supplies the className used for the inner part of the verification-code input.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class VerifyInputInner : UTSJSONObject {
    constructor() : super(){
        className = "text--bracket-start-30rpx-bracket-end-"
    }
    var className: String
}
