/*
 * Groups navigation parameters into a UTSObject: numeric type and id fields plus title, url,
 * animationType and mini_ strings, all nullable and defaulting to null.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSObject

open class NavigateParams (
    open var type: Number? = null,
    open var post_type: Number? = null,
    open var id: Number? = null,
    open var thematic_id: Number? = null,
    open var title: String? = null,
    open var url: String? = null,
    open var animationType: String? = null,
    open var mini_appId: String? = null,
    open var mini_path: String? = null,
    open var mini_extra_data: String? = null,
) : UTSObject()
