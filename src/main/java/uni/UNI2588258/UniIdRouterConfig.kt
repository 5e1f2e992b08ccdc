/*
 * Holds a login page path and the boolean flag resToLogin, which is true by default.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject

class UniIdRouterConfig internal constructor() : UTSJSONObject() {
    var loginPage: String = "pages/login/login"
    var resToLogin: Boolean = true
}
