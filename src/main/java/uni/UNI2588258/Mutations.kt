/*
 * Holds one callback, updateUserInfo, which takes a UTSJSONObject and returns nothing.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class Mutations (
    open var updateUserInfo: (param1: UTSJSONObject) -> Unit,
): UTSObject()
