/*
 * Wraps a TabItem so that each of the six fields it overrides reads from and writes to the wrapped
 * __v_raw object, not the copies the TabItem constructor received. Every getter hands _tRG the
 * field name, the raw value and the readonly and shallow flags. Every setter first asks
 * __v_canSet, then swaps the raw value and hands _tRS the name, old value and new value. Clones
 * share one raw object and differ only in their flags.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Routes every TabItem field through __v_raw, as the other reactive wrappers do.
 */
internal class TabItemReactiveObject(override var __v_raw: TabItem, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean) : TabItem(__v_raw.id, __v_raw.name, __v_raw.data, __v_raw.hotNews, __v_raw.banner, __v_raw.pager), IUTSReactive<TabItem> {
    /**
     * A clone wraps the same __v_raw, so a change made through any clone reaches the one
     * underlying TabItem.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TabItemReactiveObject {
        return TabItemReactiveObject(this.__v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    /**
     * The superclass value set at construction is never read here; the value always comes from
     * __v_raw, so changes made directly on the raw TabItem show through.
     */
    override var id: Number
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped: the raw field keeps its
            // value and _tRS is not called.
            if (!__v_canSet("id")) {
                return
            }
            // The old value is read before the write so that _tRS receives both the old and the
            // new value.
            val _id = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", _id, value)
        }
    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            val _name = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", _name, value)
        }
    override var data: UTSArray<Any>?
        get() {
            return _tRG(__v_raw, "data", __v_raw.data, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("data")) {
                return
            }
            val _data = __v_raw.data
            __v_raw.data = value
            _tRS(__v_raw, "data", _data, value)
        }
    override var hotNews: UTSArray<MListItem>?
        get() {
            return _tRG(__v_raw, "hotNews", __v_raw.hotNews, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("hotNews")) {
                return
            }
            val _hotNews = __v_raw.hotNews
            __v_raw.hotNews = value
            _tRS(__v_raw, "hotNews", _hotNews, value)
        }
    override var banner: UTSArray<IndexItemData>?
        get() {
            return _tRG(__v_raw, "banner", __v_raw.banner, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("banner")) {
                return
            }
            val _banner = __v_raw.banner
            __v_raw.banner = value
            _tRS(__v_raw, "banner", _banner, value)
        }
    /**
     * Name, data, hotNews, banner and pager follow the same pattern as id; a null value passes
     * through the getter and setter like any other value.
     */
    override var pager: Pager?
        get() {
            return _tRG(__v_raw, "pager", __v_raw.pager, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("pager")) {
                return
            }
            val _pager = __v_raw.pager
            __v_raw.pager = value
            _tRS(__v_raw, "pager", _pager, value)
        }
}
