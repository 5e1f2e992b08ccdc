/*
 * A further Gson type token for the same Result<LoginResult> type.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class WxLoginResultTypeTokenSecond: TypeToken<Result<LoginResult>>() {}
