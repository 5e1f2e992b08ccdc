/*
 * Captures UserInfo as a Gson TypeToken, declared the same way as UserInfoTypeToken.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

open class SpecialUserInfoTypeToken: TypeToken<UserInfo>(){}
