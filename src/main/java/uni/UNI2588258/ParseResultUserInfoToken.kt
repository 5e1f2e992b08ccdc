/*
 * Supplies the Result<UserInfo> type that JSON response text is parsed into.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class ParseResultUserInfoToken: TypeToken<Result<UserInfo>>()
