/*
 * Holds a single user_nickname string inside a UTSJSONObject subclass.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class ExchangeNickNameParams : UTSJSONObject {
    var user_nickname: String
    constructor(user_nickname: String) : super() {
        this.user_nickname = user_nickname
    }
}
