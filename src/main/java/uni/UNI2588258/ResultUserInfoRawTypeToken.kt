/*
 * Gives the request listener the raw class name of Result<UserInfo>.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class ResultUserInfoRawTypeToken: TypeToken<Result<UserInfo>>()
