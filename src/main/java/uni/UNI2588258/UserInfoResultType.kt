/*
 * Type token that carries the Result<UserInfo> generic type at runtime.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class UserInfoResultType() : TypeToken<Result<UserInfo>>() {}
