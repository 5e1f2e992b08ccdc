/*
 * Supplies a Gson TypeToken whose captured type is nullable Any.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

internal class HeadResponseTypeToken : TypeToken<Any?>() {
}
