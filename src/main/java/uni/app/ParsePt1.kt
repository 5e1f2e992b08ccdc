/*
 * Subclassing TypeToken keeps ClButtonPassThrough visible to Gson at runtime for parsing.
 */
package uni.app

import io.dcloud.uts.gson.reflect.TypeToken

class ParsePt1 : TypeToken<ClButtonPassThrough>()
