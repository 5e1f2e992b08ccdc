/*
 * Captures Any? as a Gson type token whose type DownloadRequestHandler hands to the request
 * listener.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

class DownloadResponseType : TypeToken<Any?>()
