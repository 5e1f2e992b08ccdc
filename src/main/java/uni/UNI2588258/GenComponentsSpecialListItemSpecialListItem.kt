/*
 * Shows one entry of a topic list, in one of two layouts. A computed turns the `value` prop into a
 * typed MListItem by serializing it to JSON and parsing it back. A second computed formats that
 * item's publish date. When the item's type equals the "larger" entry of POST_TYPE, the render
 * function draws its own card: title, a line showing post_type and type, a thumbnail, the source,
 * the date, and like and comment counts; tapping the card navigates to the item. Any other type is
 * handed to my-list-item, which gets the raw prop object. styles0 gives the rounded white card and
 * the shadowed image.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.globalError
import io.dcloud.uts.numberEquals
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * 专题列表项子组件
 * 根据文章类型选择显示：
 * - 大图模式：直接展示文章信息
 * - 其他：使用 my-list-item 组件
 */
open class GenComponentsSpecialListItemSpecialListItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Read through `$props`. itemData casts it to UTSJSONObject, so callers are expected to pass
     * that type.
     */
    open var value: Any by `$props`
    companion object {
        var name = "special-list-item"
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The default is a factory, so each instance that gets no value receives its own empty
         * object, which serializes to "{}".
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("value" to _uM("default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        })))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "value"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        var setup: (props: GenComponentsSpecialListItemSpecialListItem) -> Any? = fun(props: GenComponentsSpecialListItemSpecialListItem): Any? {
            val instance = getCurrentInstance()!!
            // The render function keeps this proxy so it can forward the unparsed prop to
            // my-list-item.
            val __ins = instance.proxy as GenComponentsSpecialListItemSpecialListItem
            val __renderCache = instance.renderCache
            // 解析传入的文章数据
            val itemData = computed<MListItem?>(fun(): MListItem? {
                // The object is serialized and then parsed again to get a typed MListItem; the
                // default empty object becomes "{}".
                val jsonStr = (props.value as UTSJSONObject).toJSONObject().toJSONString()
                // These two string literals always differ, so the else branch with JSON.parse is
                // the one that runs.
                if ("String" == "MListItem") {
                    return jsonStr as MListItem
                } else {
                    // The error slot for the current thread name is cleared first, so afterwards
                    // it holds only this parse's failure.
                    globalError[Thread.currentThread().getName()] = null
                    try {
                        return JSON.parse<MListItem>(jsonStr)
                    } catch (error: Exception) {
                        globalError[Thread.currentThread().getName()] = error
                        // A failed parse makes itemData null, and every read in the render then
                        // goes through `?.` with its fallback.
                        return null
                    }
                }
            }
            )
            // 格式化发布时间
            val displayDate = computed<String>(fun(): String {
                // When itemData is null, published_time is null and is passed to formatDate
                // unchanged.
                return formatDate(itemData.value?.published_time, "yyyy-MM-dd")
            }
            )
            // 导航到文章详情页
            fun gen_navigateToDetail_fn() {
                // Missing fields fall back to defaults: url becomes "", and type, post_type, id
                // and thematic_id become 0, while the two mini-program fields stay null. For
                // example, an item with only id 5 yields url "", type 0, post_type 0, id 5,
                // thematic_id 0.
                navigateWithType(NavigateParams(url = itemData.value?.url ?: "", type = itemData.value?.type
                    ?: 0, post_type = itemData.value?.post_type ?: 0, id = itemData.value?.id
                    ?: 0, thematic_id = itemData.value?.thematic_id ?: 0, mini_appId = itemData.value?.wechat_id, mini_path = itemData.value?.wechat_path))
            }
            // A function reference is taken once here, so every render binds the same handler to
            // onClick.
            val navigateToDetail = ::gen_navigateToDetail_fn
            // The render function reads itemData and displayDate through .value, so it runs again
            // when the prop changes.
            return fun(): Any? {
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUnixComponentsClRowClRowClass)
                // Only the large-image layout opens the detail page here; my-list-item opens it on its own.
                return _cE("view", _uM("class" to "special-list-item"), _uA(
                    if (numberEquals(itemData.value?.type, unref(POST_TYPE)["larger"])) {
                        // 大图模式
                        _cE("view", _uM("key" to 0, "class" to "mx--bracket-start-32rpx-bracket-end- my--bracket-start-20rpx-bracket-end-", "onClick" to navigateToDetail), _uA(
                            _cE("text", _uM("class" to "text--bracket-start-32rpx-bracket-end- text--bracket-start--hash-333-bracket-end- font-bold"), _tD(itemData.value?.post_title), 1),
                            _cE("text", null, "post_type = " + _tD(itemData.value?.post_type) + ", type = " + _tD(itemData.value?.type), 1),
                            _cE("image", _uM("src" to (itemData.value?.thumbnail ?: ""), "class" to "special-list-item-image", "mode" to "widthFix"), null, 8, _uA(
                                "src"
                            )),
                            _cV(_component_cl_row, _uM("class" to "items-center"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // Slot of the outer row: the source, then the date with flex-1,
                                // which pushes the nested counter row to the right edge.
                                return _uA(
                                    _cE("text", _uM("class" to "text--bracket-start-26rpx-bracket-end- text--bracket-start--hash-666-bracket-end-"), _tD(itemData.value?.post_source), 1 /* TEXT */),
                                    _cE("text", _uM("class" to "text--bracket-start-26rpx-bracket-end- text--bracket-start--hash-666-bracket-end- flex-1 ml--bracket-start-20rpx-bracket-end-"), _tD(displayDate.value), 1 /* TEXT */),
                                    _cV(_component_cl_row, _uM("gutter" to 12), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // The row with gutter 12 holds two groups: the like count
                                        // and the comment count.
                                        return _uA(
                                            _cV(_component_cl_row, _uM("class" to "items-center"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                // The like count shows 0 when post_like is missing
                                                // or the parse failed.
                                                return _uA(
                                                    _cV(_component_uni_icons, _uM("type" to "hand-up", "color" to "#333", "size" to 20)),
                                                    _cE("text", _uM("class" to "text--bracket-start-26rpx-bracket-end- text--bracket-start--hash-333-bracket-end- ml--bracket-start-4rpx-bracket-end-"), _tD(itemData.value?.post_like ?: 0), 1 /* TEXT */)
                                                )
                                            }
                                            ), "_" to 1 /* STABLE */)),
                                            _cV(_component_cl_row, _uM("class" to "items-center ml--bracket-start-20rpx-bracket-end-"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                // The comment count shows 0 when comment_count is
                                                // missing.
                                                return _uA(
                                                    _cV(_component_uni_icons, _uM("type" to "chat", "color" to "#333", "size" to 20)),
                                                    _cE("text", _uM("class" to "text--bracket-start-26rpx-bracket-end- text--bracket-start--hash-333-bracket-end- ml--bracket-start-4rpx-bracket-end-"), _tD(itemData.value?.comment_count ?: 0), 1 /* TEXT */)
                                                )
                                            }
                                            ), "_" to 1 /* STABLE */))
                                        )
                                    }
                                    ), "_" to 1 /* STABLE */))
                                )
                            }
                            ), "_" to 1 /* STABLE */))
                        ))
                    } else {
                        // Keys 0 and 1 separate the two branches, so a change of type replaces the
                        // node instead of patching it.
                        _cV(unref(GenComponentsMyListItemMyListItemClass), _uM("key" to 1, "value" to __ins.value, "showLine" to false), null, 8, _uA(
                            "value"
                        ))
                    }
                ))
            }
        }
        /**
         * Built once from styles0 when first accessed, then cached.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA(
            styles0
        )) }
        /**
         * The getter builds a new map on every read; styles caches one result.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // Each corner is rounded by 20rpx. The bottom margin is 0, so stacked items are
                // spaced only by their 24rpx top margin.
                return _uM("special-list-item" to _pS(_uM("borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "marginTop" to "24rpx", "marginRight" to "32rpx", "marginBottom" to 0, "marginLeft" to "32rpx", "backgroundColor" to "#ffffff")), "special-list-item-image" to _pS(_uM("width" to "100%", "marginTop" to "20rpx", "marginBottom" to "20rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "boxShadow" to "0 0 10rpx rgba(0, 0, 0, 0.2)")))
            }
    }
}
