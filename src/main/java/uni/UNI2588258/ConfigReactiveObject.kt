/*
 * Wraps a Config so that each of its six properties goes through the reactive runtime. Getters
 * pass the raw value, the key and the readonly/shallow flags to _tRG. Setters check __v_canSet,
 * write into the wrapped __v_raw, then report the old and new values to _tRS. State lives only in
 * __v_raw, so clones share it.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass constructor gets the raw field values, but every property is overridden to read
 * and write __v_raw instead.
 */
class ConfigReactiveObject(
    override var __v_raw: Config,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
): Config(__v_raw.fontSize, __v_raw.zIndex, __v_raw.startDate, __v_raw.endDate, __v_raw.isCustomTabBar, __v_raw.backTop), IUTSReactive<Config> {
    /**
     * The clone keeps the same __v_raw, so a write through it is visible through this wrapper too;
     * only the three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ConfigReactiveObject {
        return ConfigReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var fontSize: Number?
        get() = _tRG(__v_raw, "fontSize", __v_raw.fontSize, __v_isReadonly, __v_isShallow)
        set(value) {
            // A refused write returns silently, leaving __v_raw unchanged and sending no
            // notification.
            if (!__v_canSet("fontSize")) {
                return
            }
            // The previous value must be read before the assignment, or _tRS would receive the new
            // value twice.
            val _tmp_value = __v_raw.fontSize
            __v_raw.fontSize = value
            _tRS(__v_raw, "fontSize", _tmp_value, value)
        }
    override var zIndex: Number
        get() = _tRG(__v_raw, "zIndex", __v_raw.zIndex, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("zIndex")) {
                return
            }
            val _tmp_value = __v_raw.zIndex
            __v_raw.zIndex = value
            _tRS(__v_raw, "zIndex", _tmp_value, value)
        }
    override var startDate: String
        get() = _tRG(__v_raw, "startDate", __v_raw.startDate, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("startDate")) {
                return
            }
            val _tmp_value = __v_raw.startDate
            __v_raw.startDate = value
            _tRS(__v_raw, "startDate", _tmp_value, value)
        }
    override var endDate: String
        get() = _tRG(__v_raw, "endDate", __v_raw.endDate, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("endDate")) {
                return
            }
            val _tmp_value = __v_raw.endDate
            __v_raw.endDate = value
            _tRS(__v_raw, "endDate", _tmp_value, value)
        }
    override var isCustomTabBar: Boolean
        get() = _tRG(__v_raw, "isCustomTabBar", __v_raw.isCustomTabBar, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("isCustomTabBar")) {
                return
            }
            val _tmp_value = __v_raw.isCustomTabBar
            __v_raw.isCustomTabBar = value
            _tRS(__v_raw, "isCustomTabBar", _tmp_value, value)
        }
    /**
     * This uses the same guarded write-then-notify sequence as fontSize, applied to the last
     * wrapped property.
     */
    override var backTop: Boolean
        get() = _tRG(__v_raw, "backTop", __v_raw.backTop, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("backTop")) {
                return
            }
            val _tmp_value = __v_raw.backTop
            __v_raw.backTop = value
            _tRS(__v_raw, "backTop", _tmp_value, value)
        }
}
