/*
 * Displays one reply entry as a card showing the author's avatar, nickname, creation time and
 * reply text. The raw item prop is converted once into a typed ReplyItem, and the avatar, nickname
 * and time are computed values derived from it. The render function reads those computed values,
 * so the card re-renders when the item changes. sendAction emits a "reply" event carrying the
 * parsed item. Styles are built lazily, once, from styles0.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSNumber
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.isNaN

open class GenComponentsReplyItemViewReplyItemView : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
    }
    open var item: Any by `$props`
    companion object {
        var setup: (__props: GenComponentsReplyItemViewReplyItemView) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsReplyItemViewReplyItemView
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // The item prop arrives as a plain JSON object and is converted to a typed ReplyItem
            val replyItem = computed(fun(): ReplyItem? {
                // The item is cast to UTSJSONObject, turned into a JSON string and parsed into a
                // ReplyItem. The cast throws if item is some other type. The result is nullable,
                // so every consumer reads it through ?.
                return JSON.parse<ReplyItem>((__props.item as UTSJSONObject).toJSONObject().toJSONString())
            }
            )
            // Returns an empty string when the user or its avatar is missing, so the image src is
            // never null.
            val avatar = computed(fun(): String {
                var user = replyItem.value?.user
                if (user != null) {
                    var userAvatar = user.avatar
                    if (userAvatar != null) {
                        return userAvatar
                    }
                }
                return ""
            }
            )
            // Returns an empty string when the user or its nickname is missing, so the text node
            // always gets a String.
            val nickname = computed(fun(): String {
                var user = replyItem.value?.user
                if (user != null) {
                    var userNickname = user.user_nickname
                    if (userNickname != null) {
                        return userNickname
                    }
                }
                return ""
            }
            )
            // create_time is a string. Both null and "0" count as missing, and either one shows
            // the current time instead.
            val formatted_create_time = computed(fun(): String {
                var createTime = replyItem.value?.create_time
                if (createTime != null && createTime != "0") {
                    var number = UTSNumber.from(createTime)
                    if (isNaN(number)) {
                        // A non-numeric value such as "abc" parses to NaN, so the current time is
                        // shown rather than a bad date.
                        return formatDate(Date())
                    }
                    // Only a numeric string reaches this branch, and it is the only call that
                    // passes an explicit pattern. The fallback calls use formatDate's default
                    // pattern.
                    return formatDate(number, "yyyy-MM-dd HH:mm")
                }
                return formatDate(Date())
            }
            )
            // Sends the parsed item, which may be null, as the payload of the "reply" event
            // declared in emits.
            fun gen_sendAction_fn() {
                emit("reply", replyItem.value)
            }
            val sendAction = ::gen_sendAction_fn
            onMounted(fun(){
                __props.item
            }
            )
            // unref unwraps each computed value inside the render, so the render depends on it and
            // updates when it changes. Patch flag 8 with ["src"] marks only the image src as
            // dynamic, and flag 1 marks text-only nodes.
            return fun(): Any? {
                val clText = resolveEasyComponent("cl-text", GenUniModulesCoolUnixComponentsClTextClTextClass)
                return _cE("view", _uM("class" to "bg--bracket-start--hash-fff-bracket-end- p--bracket-start-20rpx-bracket-end-"), _uA(
                    _cE("view", _uM("class" to "flex-row items-center"), _uA(
                        _cE("image", _uM("src" to unref(avatar), "class" to "w--bracket-start-60rpx-bracket-end- h--bracket-start-60rpx-bracket-end- rounded-full"), null, 8, _uA(
                            "src"
                        )),
                        _cE("view", _uM("class" to "ml--bracket-start-20rpx-bracket-end-"), _uA(
                            _cE("text", _uM("class" to "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-333-bracket-end-"), _tD(unref(nickname)), 1),
                            _cE("text", _uM("class" to "text--bracket-start-24rpx-bracket-end- text--bracket-start--hash-666-bracket-end-"), _tD(unref(formatted_create_time)), 1)
                        ))
                    )),
                    _cE("view", _uM("class" to "mt--bracket-start-20rpx-bracket-end- ml--bracket-start-80rpx-bracket-end-"), _uA(
                        _cV(clText, _uM("color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The slot content is the reply's content field. When replyItem is
                            // null, _tD receives null.
                            return _uA(
                                _tD(unref(replyItem)?.content)
                            )
                        }
                        ), "_" to 1))
                    ))
                ))
            }
        }
        /**
         * _nCS normalizes styles0 on first access, and the result is cached by lazy.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
        	get() {
        		// The getter builds a new map on each access. A radius of 99999 on every corner
        		// gives the button fully rounded ends.
        		return _uM("done-button" to _uM("" to _uM("marginTop" to "24rpx", "width" to "20%", "fontSize" to "28rpx", "color" to "#ffffff", "backgroundColor" to "#39a4ff", "borderTopLeftRadius" to 99999, "borderTopRightRadius" to 99999, "borderBottomRightRadius" to 99999, "borderBottomLeftRadius" to 99999), ".disabled" to _uM("backgroundColor" to "#cccccc")), "btn--hover" to _pS(_uM("backgroundColor" to "#2686da")))
        	}
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("reply" to null)
        /**
         * When no item is passed, it defaults to an empty UTSJSONObject. The cast in replyItem
         * therefore succeeds even without the prop.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("item" to _uM("default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        }
        )))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "item"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
