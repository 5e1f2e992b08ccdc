/*
 * Holds agreement page URLs and a list of four scope names as a JSON object whose fields all start
 * with fixed values.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

class AgreementsConfig internal constructor() : UTSJSONObject() {
    var serviceUrl: String = "http://www.app.example/agreement.php"
    var privacyUrl: String = "http://www.app.example/privacy.php"
    var scopeList: UTSArray<String> = _uA(
        "register",
        "login",
        "realNameVerify",
        "univerify"
    )
}
