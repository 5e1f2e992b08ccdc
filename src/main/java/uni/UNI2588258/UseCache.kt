/*
 * Wraps one required CacheData value as a UTS object.
 */
package uni.UNI2588258

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class UseCache (
  @JsonNotNull open var cache: CacheData
): UTSObject() {
}
