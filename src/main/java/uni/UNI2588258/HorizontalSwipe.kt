/*
 * Holds the seven values of one horizontal swipe as a UTSReactiveObject: width, maxX, startX, endX
 * and offsetX as numbers, plus the direction and moveDirection strings, all marked non-null for
 * JSON.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "MISPLACED_TYPE_PARAMETER_CONSTRAINTS", "UNCHECKED_CAST", "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE", "RECEIVER_NULLABILITY_MISMATCH_IN_OVERRIDE", "NAME_SHADOWING")
open class HorizontalSwipe(width: Number, maxX: Number, startX: Number, endX: Number, offsetX: Number, direction: String, moveDirection: String) : UTSReactiveObject() {
    @JsonNotNull
    open var width: Number = width
    @JsonNotNull
    open var maxX: Number = maxX
    @JsonNotNull
    open var startX: Number = startX
    @JsonNotNull
    open var endX: Number = endX
    @JsonNotNull
    open var offsetX: Number = offsetX
    @JsonNotNull
    open var direction: String = direction
    @JsonNotNull
    open var moveDirection: String = moveDirection
    /**
     * Returns a HorizontalSwipeReactiveObject that wraps this instance as its raw object and
     * carries the three flags, so reads and writes through the wrapper land on these fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return HorizontalSwipeReactiveObject(this, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
}
