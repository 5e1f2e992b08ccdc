/*
 * Captures UserInfo as a Gson TypeToken so the type can be read at runtime.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

open class UserInfoTypeToken: TypeToken<UserInfo>(){}
