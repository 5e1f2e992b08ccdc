/*
 * Holds a page's required path, vm, query and exposed values, plus isCustomNavbar defaulting to
 * false; style and meta are optional and start null.
 */
package uni.UNI2588258

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class PageInstance (
    @JsonNotNull
    open var path: String,
    @JsonNotNull
    open var vm: Any,
    open var style: UTSJSONObject? = null,
    @JsonNotNull
    open var query: UTSJSONObject,
    @JsonNotNull
    open var exposed: Any,
    @JsonNotNull
    open var isCustomNavbar: Boolean = false,
    open var meta: UTSJSONObject? = null,
) : UTSObject()
