/*
 * A tab with a required id and name, plus optional data, hotNews, banner and pager content, all of
 * which can be made reactive.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

@Suppress("USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "MISPLACED_TYPE_PARAMETER_CONSTRAINTS", "UNCHECKED_CAST", "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE", "RECEIVER_NULLABILITY_MISMATCH_IN_OVERRIDE", "NAME_SHADOWING")
open class TabItem(id: Number, name: String, data: UTSArray<Any>? = null, hotNews: UTSArray<MListItem>? = null, banner: UTSArray<IndexItemData>? = null, pager: Pager? = null) : UTSReactiveObject() {
    @JsonNotNull
    open var id: Number = id
    @JsonNotNull
    open var name: String = name
    /**
     * data, hotNews, banner and pager default to null, so a tab built from only id and name has
     * none of them.
     */
    open var data: UTSArray<Any>? = data
    open var hotNews: UTSArray<MListItem>? = hotNews
    open var banner: UTSArray<IndexItemData>? = banner
    open var pager: Pager? = pager
    /**
     * Returns a TabItemReactiveObject around this instance, carrying the readonly, shallow and
     * skip flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TabItemReactiveObject(this, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
}
