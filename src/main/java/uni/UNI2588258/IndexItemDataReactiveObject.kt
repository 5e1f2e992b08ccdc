/*
 * Wraps an IndexItemData so that all eleven of its fields are read and written through __v_raw,
 * the wrapped instance. Each getter passes the raw key, the raw value and the current readonly and
 * shallow flags to _tRG and returns the result. Each setter has three steps. First it asks
 * __v_canSet about the key. It then saves the old raw value and writes the new one. Last, it
 * passes both values to _tRS. Clones share the same raw object and differ only in their flags.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass constructor receives the raw object's eleven values. Every property is overridden
 * below, so reads and writes use __v_raw and not the inherited fields.
 */
class IndexItemDataReactiveObject(
    __v_raw: IndexItemData,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : IndexItemData(__v_raw.type, __v_raw.post_type, __v_raw.name, __v_raw.picture, __v_raw.post_id, __v_raw.thematic_id, __v_raw.post_source, __v_raw.mini_appid, __v_raw.mini_path, __v_raw.mini_extra_data, __v_raw.url_path), IUTSReactive<IndexItemData> {
    /**
     * Every accessor below reads or writes this object. It is set in init, which runs after the
     * superclass constructor.
     */
    override var __v_raw: IndexItemData
    init {
        this.__v_raw = __v_raw
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IndexItemDataReactiveObject {
        // A new wrapper is built around the same raw instance, not a copy of it, so writes through
        // either wrapper change the same fields.
        return IndexItemDataReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var type: Number?
        get() {
            // The flags are read on each call, so a later change to __v_isReadonly or
            // __v_isShallow applies from the next read on.
            return _tRG(__v_raw, "type", __v_raw.type, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write returns without changing the raw field and without calling _tRS.
            if (!__v_canSet("type")) {
                return
            }
            // The old value is captured before the write; swapping these two steps would pass the
            // new value to _tRS as both old and new.
            val oldValue = __v_raw.type
            __v_raw.type = value
            // _tRS is called only once the raw field already holds the new value.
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
    override var name: String?
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            val oldValue = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", oldValue, value)
        }
    override var picture: String?
        get() {
            return _tRG(__v_raw, "picture", __v_raw.picture, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("picture")) {
                return
            }
            val oldValue = __v_raw.picture
            __v_raw.picture = value
            _tRS(__v_raw, "picture", oldValue, value)
        }
    override var post_id: Number?
        get() {
            return _tRG(__v_raw, "post_id", __v_raw.post_id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("post_id")) {
                return
            }
            // A null value passes through like any other value, because the raw field is nullable.
            // For example, setting post_id to null stores null and reports the earlier id as the
            // old value.
            val oldValue = __v_raw.post_id
            __v_raw.post_id = value
            _tRS(__v_raw, "post_id", oldValue, value)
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
    override var mini_appid: String?
        get() {
            return _tRG(__v_raw, "mini_appid", __v_raw.mini_appid, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("mini_appid")) {
                return
            }
            val oldValue = __v_raw.mini_appid
            __v_raw.mini_appid = value
            _tRS(__v_raw, "mini_appid", oldValue, value)
        }
    override var mini_path: String?
        get() {
            return _tRG(__v_raw, "mini_path", __v_raw.mini_path, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("mini_path")) {
                return
            }
            val oldValue = __v_raw.mini_path
            __v_raw.mini_path = value
            _tRS(__v_raw, "mini_path", oldValue, value)
        }
    override var mini_extra_data: String?
        get() {
            return _tRG(__v_raw, "mini_extra_data", __v_raw.mini_extra_data, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("mini_extra_data")) {
                return
            }
            val oldValue = __v_raw.mini_extra_data
            __v_raw.mini_extra_data = value
            _tRS(__v_raw, "mini_extra_data", oldValue, value)
        }
    /**
     * The key string matches the property name, as it does in every accessor above. A mismatched
     * key would be passed to _tRG and _tRS along with this field's value.
     */
    override var url_path: String?
        get() {
            return _tRG(__v_raw, "url_path", __v_raw.url_path, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("url_path")) {
                return
            }
            // As with each setter here, the same value is written even when it equals the current
            // one. In that case _tRS receives equal old and new values.
            val oldValue = __v_raw.url_path
            __v_raw.url_path = value
            _tRS(__v_raw, "url_path", oldValue, value)
        }
}
