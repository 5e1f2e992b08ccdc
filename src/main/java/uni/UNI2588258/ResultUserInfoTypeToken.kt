/*
 * Gives the request listener the full generic type Result<UserInfo>.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class ResultUserInfoTypeToken: TypeToken<Result<UserInfo>>()
