/*
 * Holds one list entry as nullable properties that all default to null, and hands out a wrapper
 * for itself through __v_create so reads and writes can pass through the uni-app Vue reactive
 * layer.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

/**
 * Every property is open so MListItemReactiveObject can override it; a new field needs an override
 * there and a matching argument in its super call.
 */
open class MListItem(open var type: Number? = null, open var post_type: Number? = null, open var id: Number? = null, open var thematic_id: Number? = null, open var user_id: Number? = null, open var published_time: String? = null, open var post_title: String? = null, open var post_source: String? = null, open var thumbnail: String? = null, open var post_like: Number? = null, open var comment_count: Number? = null, open var post_share_count: Number? = null, open var post_hits: Number? = null, open var post_favorites: Number? = null, open var post_status: Number? = null, open var url: String? = null, open var wechat_id: String? = null, open var wechat_path: String? = null, open var pictures: UTSArray<String>? = null, open var video: String? = null, open var post_list: UTSArray<Any>? = null, open var post_content: String? = null, open var more: MediaData? = null, open var share_url: String? = null) : UTSReactiveObject() {
    /**
     * Wraps this same instance, so the wrapper's writes land here.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MListItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
