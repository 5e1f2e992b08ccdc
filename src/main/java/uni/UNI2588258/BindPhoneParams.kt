/*
 * Holds a mobile number and its code as a UTS JSON object.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class BindPhoneParams(
    var mobile: String,
    var mobileCode: String
) : UTSJSONObject() {}
