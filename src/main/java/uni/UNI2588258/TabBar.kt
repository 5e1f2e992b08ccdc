/*
 * Describes a tab bar's settings; every field is optional and defaults to null.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * list holds the TabBarItem entries; colors, sizes and images are plain strings, passed on as
 * given.
 */
open class TabBar (
    open var custom: Boolean? = null,
    open var color: String? = null,
    open var selectedColor: String? = null,
    open var backgroundColor: String? = null,
    open var borderStyle: String? = null,
    open var blurEffect: String? = null,
    open var list: UTSArray<TabBarItem>? = null,
    open var position: String? = null,
    open var fontSize: String? = null,
    open var iconWidth: String? = null,
    open var spacing: String? = null,
    open var height: String? = null,
    open var backgroundImage: String? = null,
    open var backgroundRepeat: String? = null,
    open var redDotColor: String? = null
) : UTSObject()
