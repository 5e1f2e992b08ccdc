/*
 * Describes a page by a required path, with optional style and meta JSON objects defaulting to
 * null.
 */
package uni.UNI2588258

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class Page (
    @JsonNotNull
    open var path: String,
    open var style: UTSJSONObject? = null,
    open var meta: UTSJSONObject? = null,
) : UTSObject()
