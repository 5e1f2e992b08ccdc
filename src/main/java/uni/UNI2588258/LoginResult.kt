package uni.UNI2588258

import io.dcloud.uts.UTSObject

/**
 * What a login returns: the session token and the signed-in user.
 */
open class LoginResult(
    open var token: String? = null,
    open var user: UserInfo? = null
) : UTSObject()
