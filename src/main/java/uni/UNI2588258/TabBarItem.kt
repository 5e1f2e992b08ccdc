/*
 * One tab entry whose pagePath is required; its other fields may stay null.
 */
package uni.UNI2588258

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TabBarItem (
    open var text: String? = null,
    @JsonNotNull
    open var pagePath: String,
    open var iconPath: String? = null,
    open var selectedIconPath: String? = null,
    open var visible: Boolean? = null
) : UTSObject()
