/*
 * Same as ParsePt1, a Gson TypeToken fixing ClButtonPassThrough as target type.
 */
package uni.app

import io.dcloud.uts.gson.reflect.TypeToken

class ParsePt2 : TypeToken<ClButtonPassThrough>()
