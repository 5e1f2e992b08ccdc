/*
 * Renders one entry of a user's comments or liked list as a white card with a formatted time,
 * either the comment text or a fixed label, and a tappable row showing the post title. The setup
 * function converts the untyped data prop into a MineDataItem inside a computed value, and the
 * time text, the body text and the tap handler all read from that computed value. In the liked
 * list, evaluating that computed value also records the item's id as liked in userModel.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts._uA
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * Each property is delegated to `$props`, so reading it returns the value the parent passed or the
 * default declared in the companion.
 */
open class GenPagesMineCommentItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    open var data: Any by `$props`
    open var showLine: Boolean by `$props`
    open var isLike: Boolean by `$props`

    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesMineCommentItem) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMineCommentItem
            val _cache = __ins.renderCache
            val props = __props
            // Converts the raw prop into a typed item; in the liked list it marks it as liked
            val data = computed(fun(): MineDataItem {
                // The cast throws unless the prop is a UTSJSONObject; serializing and then
                // reparsing turns the loose object into a typed MineDataItem.
                val str = (props.data as UTSJSONObject).toJSONObject().toJSONString()
                // The `!!` throws if parsing returns null, so the card cannot render without a
                // parsable item.
                val item = JSON.parse<MineDataItem>(str)!!
                // In the liked list, each new data prop marks its id as liked in userModel.
                if (props.isLike) userModel.setIsLiked(item.id, true)
                return item
            })
            val time = computed(fun(): Any? {
                // Depends on the typed item, so the time text recomputes whenever the data prop
                // changes.
                return formatDate(data.value.create_time)
            })
            val onClickItem = fun() {
                // Each tap builds NavigateParams from the item's current values, so the
                // destination follows the latest data prop.
                navigateWithType(NavigateParams(type = data.value?.type, post_type = data.value?.post_type, id = data.value?.id, title = data.value?.post_title, url = data.value?.url))
            }
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUnixComponentsClTextClTextClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUnixComponentsClIconClIconClass)
                return _cE("view", _uM("class" to "bg-white rounded--bracket-start-10px-bracket-end- p--bracket-start-32rpx-bracket-end- mx--bracket-start-20rpx-bracket-end- mt--bracket-start-20rpx-bracket-end-"), _uA(
                    _cE("text", _uM("class" to "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-333-bracket-end-"), _tD(time.value), 1),
                    _cE("text", _uM("class" to "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-333-bracket-end- my--bracket-start-32rpx-bracket-end-"), _tD(if (_ctx.isLike) {
                        "我点赞了"
                    } else {
                        // When isLike is true, the fixed label replaces this content, so only the
                        // time and the title come from the item.
                        data.value.content
                    }), 1),
                    _cE("view", _uM("class" to "flex-row items-center justify-between px--bracket-start-28rpx-bracket-end- py--bracket-start-20rpx-bracket-end- bg--bracket-start--hash-ECF6FF-bracket-end- rounded--bracket-start-16rpx-bracket-end-", "onClick" to onClickItem), _uA(
                        _cV(_component_cl_text, _uM("pt" to object : UTSJSONObject() {
                            // flex-1 lets the title fill the row, leaving a 20rpx gap before the
                            // arrow icon.
                            var className = "flex-1 mr--bracket-start-20rpx-bracket-end-"
                        }, "size" to 24, "color" to "#666", "lines" to 2, "ellipsis" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _tD(data.value.post_title)
                            )
                        }), "_" to 1)),
                        _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "color" to "#333", "size" to 30))
                    ))
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            // The style list is empty, so all styling comes from the class strings in the
            // template.
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The default function returns a new empty object for each instance; isLike defaults to
         * false, so the normal comment view shows unless the parent sets it.
         */
        var props = _nP(_uM("data" to _uM("default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        }), "showLine" to _uM("type" to "Boolean", "default" to true), "isLike" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys = _uA(
            "data",
            "showLine",
            "isLike"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
