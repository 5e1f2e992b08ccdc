/*
 * Supplies the non-null Any type that Gson uses to parse JSON response strings.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class HeadRequestResponseTypeToken : TypeToken<Any>() {
}
