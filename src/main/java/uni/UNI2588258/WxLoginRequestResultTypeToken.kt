/*
 * Gson type token that keeps Result<LoginResult>'s generic argument at runtime.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class WxLoginRequestResultTypeToken: TypeToken<Result<LoginResult>>() {}
