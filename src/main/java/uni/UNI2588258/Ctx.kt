/*
 * Holds app-wide context as a UTSObject: the app id, the page and subpackage lists, the tab bar,
 * the theme, style and colour JSON objects, and a nested string table. Every field is marked
 * @JsonNotNull.
 */
package uni.UNI2588258

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class Ctx (
    @JsonNotNull
    var appid: String,
    @JsonNotNull
    var globalStyle: UTSJSONObject,
    @JsonNotNull
    var pages: UTSArray<Page>,
    @JsonNotNull
    var uniIdRouter: UTSJSONObject,
    @JsonNotNull
    var theme: UTSJSONObject,
    @JsonNotNull
    var tabBar: TabBar,
    @JsonNotNull
    var subPackages: UTSArray<SubPackage>,
    @JsonNotNull
    var SAFE_CHAR_MAP_LOCALE: UTSArray<UTSArray<String>>,
    /**
     * 展示色板
     */
    @JsonNotNull
    var color: UTSJSONObject,
) : UTSObject()
