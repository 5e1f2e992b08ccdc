// Stand-in for the uni-app x runtime (io.dcloud.uniapp.runtime): the host element nodes the renderer builds (the device
// prints and drives them), the events handed to handlers, and element animation.
package io.dcloud.uniapp.runtime

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uts.UTSArray

/** A host node: an element (tag, attributes incl. class/style/on* handlers), a text node ("#text") or a component boundary. */
open class UniElement(val tagName: String = "") {
    var id: String? = null
    val attributes = LinkedHashMap<String, Any?>()
    val children = ArrayList<UniElement>()
    var text: String? = null
    var hidden = false
    var parentElement: UniElement? = null
    internal var owner: ComponentInternalInstance? = null
    /** Set on a component boundary node. */
    internal var instance: ComponentInternalInstance? = null

    fun appendChild(child: UniElement) {
        child.parentElement = this
        children.add(child)
    }

    /** Animations are not drawn; the element only reports one as started. */
    open fun animate(keyframes: UTSArray<UniAnimationKeyframe>, options: UniAnimationOption): UniAnimation? = UniAnimation()
}

open class UniWebViewElement : UniElement("web-view")

class UniAnimationKeyframe(var transform: String? = null)
class UniAnimationOption(var duration: Number? = null, var iterations: Number? = null)
open class UniAnimation

open class UniEvent(var type: String = "") {
    internal var stopped = false
    fun stopPropagation() {
        stopped = true
    }
    /**
     * Does nothing in this stub, unlike the runtime's event, where it cancels the event's default
     * action.
     */
    fun preventDefault() {}
}

open class UniPointerEvent(type: String = "click") : UniEvent(type)

class UniInputEventDetail(var value: String)
open class UniInputEvent(var detail: UniInputEventDetail) : UniEvent("input")

class UniInputKeyboardHeightChangeEventDetail(var height: Number)
open class UniInputKeyboardHeightChangeEvent(var detail: UniInputKeyboardHeightChangeEventDetail) : UniEvent("keyboardheightchange")

open class UniScrollEvent(type: String = "scroll") : UniEvent(type)
open class UniScrollToLowerEvent : UniEvent("scrolltolower")

class UniRefresherEventDetail(var dy: Number)
open class UniRefresherEvent(type: String, var detail: UniRefresherEventDetail) : UniEvent(type)

class UniSwiperAnimationFinishEventDetail(var current: Number)
open class UniSwiperAnimationFinishEvent(var detail: UniSwiperAnimationFinishEventDetail) : UniEvent("animationfinish")

open class UniImageLoadEvent(type: String = "load") : UniEvent(type)
