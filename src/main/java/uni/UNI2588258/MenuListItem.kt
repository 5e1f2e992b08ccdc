/*
 * Holds a menu entry with a required title and optional content, icon, url and needLogin;
 * __v_create wraps this instance in a MenuListItemReactiveObject.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class MenuListItem (
    @JsonNotNull
    open var title: String,
    open var content: String? = null,
    open var icon: String? = null,
    open var url: String? = null,
    open var needLogin: Boolean? = null,
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MenuListItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
