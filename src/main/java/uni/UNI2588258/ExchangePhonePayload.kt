/*
 * Holds mobile and mobileCode strings inside a UTSJSONObject subclass.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class ExchangePhonePayload (
    var mobile: String,
    var mobileCode: String,
  
) : UTSJSONObject() {
}
