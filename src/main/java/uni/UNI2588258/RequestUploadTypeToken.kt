/*
 * A TypeToken subclass whose type argument is fixed to Any.
 */
package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

class RequestUploadTypeToken : TypeToken<Any>() {
}
