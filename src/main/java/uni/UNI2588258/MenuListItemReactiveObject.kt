/*
 * Wraps a MenuListItem so that its five properties are read through _tRG and written through a
 * guarded setter that updates the raw object and calls _tRS. The public overrides only forward to
 * private backtick-named properties, which do the work. All state lives in __v_raw, which
 * __v_clone passes on unchanged, so every clone of one wrapper reads and writes the same
 * MenuListItem. The key string given to __v_canSet, _tRG and _tRS in each accessor is the
 * property's own name. A new property needs that same pattern with its own key.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass constructor receives the raw object's current values, including the non-null
 * title. The overrides below bypass those copies and use __v_raw.
 */
class MenuListItemReactiveObject(__v_raw: MenuListItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MenuListItem(__v_raw.title, __v_raw.content, __v_raw.icon, __v_raw.url, __v_raw.needLogin), IUTSReactive<MenuListItem> {
    override var __v_raw: MenuListItem = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * The new wrapper takes the given readonly, shallow and skip flags but keeps this wrapper's
     * __v_raw, not this wrapper itself.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MenuListItemReactiveObject {
        return MenuListItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    private var `$title`: String
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // The raw title is captured as oldValue and then replaced, and _tRS is called only
            // afterwards, so it sees the stored value. When __v_canSet refuses the key, the raw
            // title stays as it was.
            if (__v_canSet("title")) {
                val oldValue = __v_raw.title
                __v_raw.title = value
                _tRS(__v_raw, "title", oldValue, value)
            }
        }
    override var title: String
        get() {
            return `$title`
        }
        set(value) {
            `$title` = value
        }
    private var `$content`: String?
        get() {
            return _tRG(__v_raw, "content", __v_raw.content, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("content")) {
                val oldValue = __v_raw.content
                __v_raw.content = value
                _tRS(__v_raw, "content", oldValue, value)
            }
        }
    override var content: String?
        get() {
            return `$content`
        }
        set(value) {
            `$content` = value
        }
    private var `$icon`: String?
        get() {
            return _tRG(__v_raw, "icon", __v_raw.icon, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("icon")) {
                val oldValue = __v_raw.icon
                __v_raw.icon = value
                _tRS(__v_raw, "icon", oldValue, value)
            }
        }
    override var icon: String?
        get() {
            return `$icon`
        }
        set(value) {
            `$icon` = value
        }
    private var `$url`: String?
        get() {
            return _tRG(__v_raw, "url", __v_raw.url, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("url")) {
                val oldValue = __v_raw.url
                __v_raw.url = value
                _tRS(__v_raw, "url", oldValue, value)
            }
        }
    override var url: String?
        get() {
            return `$url`
        }
        set(value) {
            `$url` = value
        }
    /**
     * needLogin is a nullable Boolean, so null, true and false all pass through this getter and
     * setter unchanged in type.
     */
    private var `$needLogin`: Boolean?
        get() {
            return _tRG(__v_raw, "needLogin", __v_raw.needLogin, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("needLogin")) {
                val oldValue = __v_raw.needLogin
                __v_raw.needLogin = value
                _tRS(__v_raw, "needLogin", oldValue, value)
            }
        }
    override var needLogin: Boolean?
        get() {
            return `$needLogin`
        }
        set(value) {
            `$needLogin` = value
        }
}
