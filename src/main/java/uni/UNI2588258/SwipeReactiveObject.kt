/*
 * Gives a Swipe a reactive wrapper that routes isMove, isTouch, startY and offsetY through _tRG on
 * reads and _tRS on writes, with __v_raw as the only real storage. Each setter runs in a fixed
 * order: permission check, save the old value, assign, then notify.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass fields get a copy of the raw values at construction, but the overridden accessors
 * never read them.
 */
@Suppress("USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "MISPLACED_TYPE_PARAMETER_CONSTRAINTS", "UNCHECKED_CAST", "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE", "RECEIVER_NULLABILITY_MISMATCH_IN_OVERRIDE", "NAME_SHADOWING")
internal class SwipeReactiveObject(override var __v_raw: Swipe, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean) : Swipe(__v_raw.isMove, __v_raw.isTouch, __v_raw.startY, __v_raw.offsetY), IUTSReactive<Swipe> {
    /**
     * Clones point at the same raw Swipe and differ only in their flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SwipeReactiveObject {
        return SwipeReactiveObject(this.__v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    override var isMove: Boolean
        get() {
            return _tRG(__v_raw, "isMove", __v_raw.isMove, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow)
        }
        set(value) {
            // A false result from __v_canSet ends the setter with nothing written and nothing
            // reported.
            if (!__v_canSet("isMove")) {
                return
            }
            // Reading before assigning keeps the previous flag; for example, true becomes false
            // and _tRS sees both.
            val _isMove = __v_raw.isMove
            __v_raw.isMove = value
            _tRS(__v_raw, "isMove", _isMove, value)
        }
    override var isTouch: Boolean
        get() {
            return _tRG(__v_raw, "isTouch", __v_raw.isTouch, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isTouch")) {
                return
            }
            val _isTouch = __v_raw.isTouch
            __v_raw.isTouch = value
            _tRS(__v_raw, "isTouch", _isTouch, value)
        }
    override var startY: Number
        get() {
            return _tRG(__v_raw, "startY", __v_raw.startY, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("startY")) {
                return
            }
            val _startY = __v_raw.startY
            __v_raw.startY = value
            _tRS(__v_raw, "startY", _startY, value)
        }
    /**
     * offsetY follows the same pattern, keyed by "offsetY".
     */
    override var offsetY: Number
        get() {
            return _tRG(__v_raw, "offsetY", __v_raw.offsetY, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("offsetY")) {
                return
            }
            val _offsetY = __v_raw.offsetY
            __v_raw.offsetY = value
            _tRS(__v_raw, "offsetY", _offsetY, value)
        }
}
