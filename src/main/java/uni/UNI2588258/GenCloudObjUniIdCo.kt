package uni.UNI2588258

import io.dcloud.unicloud.UniCloudObject
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

/**
 * The uni-id-co cloud object: each method calls the cloud function of the same name.
 */
open class GenCloudObjUniIdCo : UniCloudObject() {
    /**
     * params go to the cloud unchanged, and the promise yields the cloud's reply object.
     */
    open fun loginBySms(params: UTSJSONObject): UTSPromise<UTSJSONObject> {
        return this.callMethod("loginBySms", params)
    }

    open fun loginByUniverify(params: UTSJSONObject): UTSPromise<UTSJSONObject> {
        return this.callMethod("loginByUniverify", params)
    }

    /**
     * No parameters are sent, unlike the login methods.
     */
    open fun closeAccount(): UTSPromise<UTSJSONObject> {
        return this.callMethod("closeAccount")
    }
}
