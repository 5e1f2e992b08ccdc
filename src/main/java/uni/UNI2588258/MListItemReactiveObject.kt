/*
 * Wraps an MListItem so that each field read and write goes through the uni-app Vue reactive
 * helpers while the data itself stays in the wrapped __v_raw object. Each of the 24 overridden
 * properties uses the same pattern: the getter hands __v_raw, the field name, the current raw
 * value and the readonly/shallow flags to _tRG and returns its result, and the setter asks
 * __v_canSet first, then writes to __v_raw and passes the old and new values to _tRS. Instances
 * come from MListItem.__v_create or from __v_clone, and several wrappers may share one __v_raw.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Subclassing MListItem lets a wrapper be used wherever an MListItem is expected, while
 * IUTSReactive supplies the __v_ members overridden below.
 */
class MListItemReactiveObject: MListItem, IUTSReactive<MListItem> {
    /**
     * Every accessor in this class reads and writes this object, not the fields inherited from
     * MListItem, so it is the one place the data lives.
     */
    override var __v_raw: MListItem
    /**
     * Passed to _tRG on every read, together with __v_isShallow, so the flags chosen at creation
     * or in __v_clone shape what each getter returns.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    /**
     * Stored from the constructor to satisfy IUTSReactive; the accessors in this class do not read
     * it.
     */
    override var __v_skip: Boolean
    override var type: Number?
        get() {
            // The string key must match the property name exactly, since it is how the helper
            // identifies the field; a typo would attach the read to a different key.
            return _tRG(__v_raw, "type", __v_raw.type, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When this returns false, the setter exits before touching __v_raw, so the raw value
            // stays as it was and _tRS is not called.
            if (!__v_canSet("type")) {
                return
            }
            // Read before the assignment on purpose: taking it afterwards would make old and new
            // equal. For example, setting type from 1 to 2 records 1 here, stores 2, then calls
            // _tRS with 1 and 2.
            val oldValue = __v_raw.type
            __v_raw.type = value
            // Runs only after __v_raw already holds the new value, so anything it triggers sees
            // the updated field.
            _tRS(__v_raw, "type", oldValue, value)
        }
    override var post_type: Number?
        get() {
            return _tRG(__v_raw, "post_type", __v_raw.post_type, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("post_type")) {
                return
            }
            val oldValue = __v_raw.post_type
            __v_raw.post_type = value
            _tRS(__v_raw, "post_type", oldValue, value)
        }
    override var id: Number?
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("id")) {
                return
            }
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var thematic_id: Number?
        get() {
            return _tRG(__v_raw, "thematic_id", __v_raw.thematic_id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("thematic_id")) {
                return
            }
            val oldValue = __v_raw.thematic_id
            __v_raw.thematic_id = value
            _tRS(__v_raw, "thematic_id", oldValue, value)
        }
    override var user_id: Number?
        get() {
            return _tRG(__v_raw, "user_id", __v_raw.user_id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("user_id")) {
                return
            }
            val oldValue = __v_raw.user_id
            __v_raw.user_id = value
            _tRS(__v_raw, "user_id", oldValue, value)
        }
    override var published_time: String?
        get() {
            return _tRG(__v_raw, "published_time", __v_raw.published_time, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("published_time")) {
                return
            }
            val oldValue = __v_raw.published_time
            __v_raw.published_time = value
            _tRS(__v_raw, "published_time", oldValue, value)
        }
    override var post_title: String?
        get() {
            return _tRG(__v_raw, "post_title", __v_raw.post_title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("post_title")) {
                return
            }
            val oldValue = __v_raw.post_title
            __v_raw.post_title = value
            _tRS(__v_raw, "post_title", oldValue, value)
        }
    override var post_source: String?
        get() {
            return _tRG(__v_raw, "post_source", __v_raw.post_source, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("post_source")) {
                return
            }
            val oldValue = __v_raw.post_source
            __v_raw.post_source = value
            _tRS(__v_raw, "post_source", oldValue, value)
        }
    override var thumbnail: String?
        get() {
            return _tRG(__v_raw, "thumbnail", __v_raw.thumbnail, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("thumbnail")) {
                return
            }
            val oldValue = __v_raw.thumbnail
            __v_raw.thumbnail = value
            _tRS(__v_raw, "thumbnail", oldValue, value)
        }
    /**
     * Counters such as this one use the same steps: changing post_like from 3 to 4 stores 4 in
     * __v_raw and calls _tRS with 3 and 4; if __v_canSet refuses, __v_raw keeps 3.
     */
    override var post_like: Number?
        get() {
            return _tRG(__v_raw, "post_like", __v_raw.post_like, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("post_like")) {
                return
            }
            val oldValue = __v_raw.post_like
            __v_raw.post_like = value
            _tRS(__v_raw, "post_like", oldValue, value)
        }
    override var comment_count: Number?
        get() {
            return _tRG(__v_raw, "comment_count", __v_raw.comment_count, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("comment_count")) {
                return
            }
            val oldValue = __v_raw.comment_count
            __v_raw.comment_count = value
            _tRS(__v_raw, "comment_count", oldValue, value)
        }
    override var post_share_count: Number?
        get() {
            return _tRG(__v_raw, "post_share_count", __v_raw.post_share_count, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("post_share_count")) {
                return
            }
            val oldValue = __v_raw.post_share_count
            __v_raw.post_share_count = value
            _tRS(__v_raw, "post_share_count", oldValue, value)
        }
    override var post_hits: Number?
        get() {
            return _tRG(__v_raw, "post_hits", __v_raw.post_hits, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("post_hits")) {
                return
            }
            val oldValue = __v_raw.post_hits
            __v_raw.post_hits = value
            _tRS(__v_raw, "post_hits", oldValue, value)
        }
    override var post_favorites: Number?
        get() {
            return _tRG(__v_raw, "post_favorites", __v_raw.post_favorites, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("post_favorites")) {
                return
            }
            val oldValue = __v_raw.post_favorites
            __v_raw.post_favorites = value
            _tRS(__v_raw, "post_favorites", oldValue, value)
        }
    override var post_status: Number?
        get() {
            return _tRG(__v_raw, "post_status", __v_raw.post_status, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("post_status")) {
                return
            }
            val oldValue = __v_raw.post_status
            __v_raw.post_status = value
            _tRS(__v_raw, "post_status", oldValue, value)
        }
    override var url: String?
        get() {
            return _tRG(__v_raw, "url", __v_raw.url, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("url")) {
                return
            }
            val oldValue = __v_raw.url
            __v_raw.url = value
            _tRS(__v_raw, "url", oldValue, value)
        }
    override var wechat_id: String?
        get() {
            return _tRG(__v_raw, "wechat_id", __v_raw.wechat_id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("wechat_id")) {
                return
            }
            val oldValue = __v_raw.wechat_id
            __v_raw.wechat_id = value
            _tRS(__v_raw, "wechat_id", oldValue, value)
        }
    override var wechat_path: String?
        get() {
            return _tRG(__v_raw, "wechat_path", __v_raw.wechat_path, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("wechat_path")) {
                return
            }
            val oldValue = __v_raw.wechat_path
            __v_raw.wechat_path = value
            _tRS(__v_raw, "wechat_path", oldValue, value)
        }
    /**
     * For list fields, only replacing the whole array goes through this setter; changing elements
     * inside the array returned by the getter does not call _tRS from here.
     */
    override var pictures: UTSArray<String>?
        get() {
            // The array handed to _tRG is the one stored in __v_raw, so this getter's result
            // depends on that helper and the readonly/shallow flags.
            return _tRG(__v_raw, "pictures", __v_raw.pictures, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("pictures")) {
                return
            }
            val oldValue = __v_raw.pictures
            __v_raw.pictures = value
            _tRS(__v_raw, "pictures", oldValue, value)
        }
    override var video: String?
        get() {
            return _tRG(__v_raw, "video", __v_raw.video, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("video")) {
                return
            }
            val oldValue = __v_raw.video
            __v_raw.video = value
            _tRS(__v_raw, "video", oldValue, value)
        }
    /**
     * Typed UTSArray<Any>, so its elements carry no type checks at this level.
     */
    override var post_list: UTSArray<Any>?
        get() {
            return _tRG(__v_raw, "post_list", __v_raw.post_list, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("post_list")) {
                return
            }
            val oldValue = __v_raw.post_list
            __v_raw.post_list = value
            _tRS(__v_raw, "post_list", oldValue, value)
        }
    override var post_content: String?
        get() {
            return _tRG(__v_raw, "post_content", __v_raw.post_content, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("post_content")) {
                return
            }
            val oldValue = __v_raw.post_content
            __v_raw.post_content = value
            _tRS(__v_raw, "post_content", oldValue, value)
        }
    /**
     * The nested MediaData is passed through _tRG like the other values, so how deep the wrapping
     * goes depends on __v_isShallow.
     */
    override var more: MediaData?
        get() {
            return _tRG(__v_raw, "more", __v_raw.more, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("more")) {
                return
            }
            val oldValue = __v_raw.more
            __v_raw.more = value
            _tRS(__v_raw, "more", oldValue, value)
        }
    /**
     * A field added to MListItem needs an override shaped like this one, with its own key string,
     * or its reads and writes will skip the reactive helpers.
     */
    override var share_url: String?
        get() {
            return _tRG(__v_raw, "share_url", __v_raw.share_url, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("share_url")) {
                return
            }
            val oldValue = __v_raw.share_url
            __v_raw.share_url = value
            _tRS(__v_raw, "share_url", oldValue, value)
        }
    /**
     * Returns a new wrapper over the same __v_raw with the given flags, so a write through either
     * wrapper changes the one shared MListItem.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MListItemReactiveObject {
        return MListItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * MListItem has only a primary constructor, so all 24 raw values must be passed up in its
     * exact parameter order; a misplaced argument would still compile where the types match. Those
     * copied values sit in the inherited fields, which the overrides above never consult.
     */
    constructor(__v_raw: MListItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.type, __v_raw.post_type, __v_raw.id, __v_raw.thematic_id, __v_raw.user_id, __v_raw.published_time, __v_raw.post_title, __v_raw.post_source, __v_raw.thumbnail, __v_raw.post_like, __v_raw.comment_count, __v_raw.post_share_count, __v_raw.post_hits, __v_raw.post_favorites, __v_raw.post_status, __v_raw.url, __v_raw.wechat_id, __v_raw.wechat_path, __v_raw.pictures, __v_raw.video, __v_raw.post_list, __v_raw.post_content, __v_raw.more, __v_raw.share_url) {
        // Set in the constructor body because the super call runs first and cannot assign these
        // overriding properties.
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
