/*
 * Captures Any? as a Gson type token; DownloadRequestHandler passes its raw class name to the
 * request listener.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

class DownloadRawType : TypeToken<Any?>()
