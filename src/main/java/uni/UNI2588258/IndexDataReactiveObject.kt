/*
 * Wraps an IndexData so that every read and write of its three arrays goes to __v_raw, the wrapped
 * instance, not to this object's own fields. Getters pass the raw value and the readonly and
 * shallow flags to _tRG and return its result. Setters check __v_canSet, write to the raw object,
 * then pass the old and new values to _tRS.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

class IndexDataReactiveObject(
    __v_raw: IndexData,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : IndexData(__v_raw.banner_data, __v_raw.icon_data, __v_raw.list_data), IUTSReactive<IndexData> {
    override var __v_raw: IndexData
    init {
        this.__v_raw = __v_raw
    }
    /**
     * The clone points at the same raw object, so a change made through any clone is seen by all
     * of them; only the three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IndexDataReactiveObject {
        return IndexDataReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var banner_data: UTSArray<UTSJSONObject>
        get() {
            // The flags are read on every call, so changing __v_isReadonly or __v_isShallow
            // affects the next read.
            return _tRG(__v_raw, "banner_data", __v_raw.banner_data, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When the check fails, the assignment is dropped silently, with no error and no
            // change to the raw object.
            if (!__v_canSet("banner_data")) {
                return
            }
            // The old value must be read before the write; otherwise _tRS would get the new value
            // twice.
            val oldValue = __v_raw.banner_data
            __v_raw.banner_data = value
            _tRS(__v_raw, "banner_data", oldValue, value)
        }
    override var icon_data: UTSArray<UTSJSONObject>
        get() {
            return _tRG(__v_raw, "icon_data", __v_raw.icon_data, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("icon_data")) {
                return
            }
            val oldValue = __v_raw.icon_data
            __v_raw.icon_data = value
            _tRS(__v_raw, "icon_data", oldValue, value)
        }
    override var list_data: UTSArray<UTSArray<UTSJSONObject>>
        get() {
            return _tRG(__v_raw, "list_data", __v_raw.list_data, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("list_data")) {
                return
            }
            val oldValue = __v_raw.list_data
            __v_raw.list_data = value
            _tRS(__v_raw, "list_data", oldValue, value)
        }
}
