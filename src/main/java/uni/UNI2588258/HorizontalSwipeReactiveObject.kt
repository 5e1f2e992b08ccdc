/*
 * Wraps a HorizontalSwipe so that each of its seven properties is read and written through the
 * reactivity helpers instead of directly. The wrapper keeps no data of its own. Every getter
 * passes the raw value and the readonly and shallow flags to _tRG. Every setter first asks
 * __v_canSet, then updates __v_raw and calls _tRS with the key, the old value and the new value.
 * Wrappers made by __v_clone share one raw object, so a write through any of them reaches the same
 * HorizontalSwipe.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The values handed to the HorizontalSwipe constructor are only a starting copy, because every
 * overridden property below reads and writes __v_raw instead.
 */
@Suppress("USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "MISPLACED_TYPE_PARAMETER_CONSTRAINTS", "UNCHECKED_CAST", "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE", "RECEIVER_NULLABILITY_MISMATCH_IN_OVERRIDE", "NAME_SHADOWING")
internal class HorizontalSwipeReactiveObject(override var __v_raw: HorizontalSwipe, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean) : HorizontalSwipe(__v_raw.width, __v_raw.maxX, __v_raw.startX, __v_raw.endX, __v_raw.offsetX, __v_raw.direction, __v_raw.moveDirection), IUTSReactive<HorizontalSwipe> {
    /**
     * Builds the new wrapper over this.__v_raw, not over this wrapper, so cloning with other flags
     * never nests wrappers and every clone sees the same data.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): HorizontalSwipeReactiveObject {
        return HorizontalSwipeReactiveObject(this.__v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    override var width: Number
        get() {
            // The key string must match the property name; whatever _tRG returns is what callers
            // get.
            return _tRG(__v_raw, "width", __v_raw.width, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow)
        }
        set(value) {
            // If __v_canSet rejects the key, the setter returns before touching __v_raw, so the
            // raw field keeps its value and _tRS is not called.
            if (!__v_canSet("width")) {
                return
            }
            // The old value is saved first because the next line overwrites it. For example,
            // setting width from 300 to 320 passes 300 and 320 to _tRS.
            val _width = __v_raw.width
            __v_raw.width = value
            _tRS(__v_raw, "width", _width, value)
        }
    /**
     * maxX and the properties after it repeat this check, save, assign and notify order, each with
     * its own key.
     */
    override var maxX: Number
        get() {
            return _tRG(__v_raw, "maxX", __v_raw.maxX, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("maxX")) {
                return
            }
            val _maxX = __v_raw.maxX
            __v_raw.maxX = value
            _tRS(__v_raw, "maxX", _maxX, value)
        }
    override var startX: Number
        get() {
            return _tRG(__v_raw, "startX", __v_raw.startX, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("startX")) {
                return
            }
            val _startX = __v_raw.startX
            __v_raw.startX = value
            _tRS(__v_raw, "startX", _startX, value)
        }
    override var endX: Number
        get() {
            return _tRG(__v_raw, "endX", __v_raw.endX, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("endX")) {
                return
            }
            val _endX = __v_raw.endX
            __v_raw.endX = value
            _tRS(__v_raw, "endX", _endX, value)
        }
    override var offsetX: Number
        get() {
            return _tRG(__v_raw, "offsetX", __v_raw.offsetX, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("offsetX")) {
                return
            }
            val _offsetX = __v_raw.offsetX
            __v_raw.offsetX = value
            _tRS(__v_raw, "offsetX", _offsetX, value)
        }
    override var direction: String
        get() {
            return _tRG(__v_raw, "direction", __v_raw.direction, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("direction")) {
                return
            }
            val _direction = __v_raw.direction
            __v_raw.direction = value
            _tRS(__v_raw, "direction", _direction, value)
        }
    override var moveDirection: String
        get() {
            return _tRG(__v_raw, "moveDirection", __v_raw.moveDirection, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("moveDirection")) {
                return
            }
            val _moveDirection = __v_raw.moveDirection
            __v_raw.moveDirection = value
            _tRS(__v_raw, "moveDirection", _moveDirection, value)
        }
}
