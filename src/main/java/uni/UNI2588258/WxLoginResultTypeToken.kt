/*
 * Gson type token for Result<LoginResult>, keeping the generic argument after erasure.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class WxLoginResultTypeToken: TypeToken<Result<LoginResult>>() {}
