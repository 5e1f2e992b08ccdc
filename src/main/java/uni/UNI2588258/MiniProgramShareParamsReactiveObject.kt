/*
 * Wraps a MiniProgramShareParams so that userName, path, webpageUrl and envVersion are read
 * through _tRG and written through setters guarded by __v_canSet. An accepted write stores into
 * __v_raw and then passes the old and new values to _tRS. The public overrides forward to private
 * backtick-named properties. Wrappers made by __v_clone share one __v_raw, and the raw object is
 * the only store these properties touch.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The values passed to the superclass constructor are a snapshot of the raw object that the
 * overridden accessors never read afterwards.
 */
class MiniProgramShareParamsReactiveObject(__v_raw: MiniProgramShareParams, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MiniProgramShareParams(__v_raw.userName, __v_raw.path, __v_raw.webpageUrl, __v_raw.envVersion), IUTSReactive<MiniProgramShareParams> {
    override var __v_raw: MiniProgramShareParams = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * The clone keeps this wrapper's raw object and takes the new flags, so both wrappers see each
     * other's writes.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MiniProgramShareParamsReactiveObject {
        return MiniProgramShareParamsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    private var `$userName`: String
        get() {
            return _tRG(__v_raw, "userName", __v_raw.userName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // oldValue must be read before the assignment. Reading it afterwards would give _tRS
            // the new value twice. If __v_canSet refuses the key, userName is left as it was.
            if (__v_canSet("userName")) {
                val oldValue = __v_raw.userName
                __v_raw.userName = value
                _tRS(__v_raw, "userName", oldValue, value)
            }
        }
    override var userName: String
        get() {
            return `$userName`
        }
        set(value) {
            `$userName` = value
        }
    private var `$path`: String
        get() {
            return _tRG(__v_raw, "path", __v_raw.path, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("path")) {
                val oldValue = __v_raw.path
                __v_raw.path = value
                _tRS(__v_raw, "path", oldValue, value)
            }
        }
    override var path: String
        get() {
            return `$path`
        }
        set(value) {
            `$path` = value
        }
    private var `$webpageUrl`: String
        get() {
            return _tRG(__v_raw, "webpageUrl", __v_raw.webpageUrl, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("webpageUrl")) {
                val oldValue = __v_raw.webpageUrl
                __v_raw.webpageUrl = value
                _tRS(__v_raw, "webpageUrl", oldValue, value)
            }
        }
    override var webpageUrl: String
        get() {
            return `$webpageUrl`
        }
        set(value) {
            `$webpageUrl` = value
        }
    /**
     * envVersion is the only nullable property here, so null can be read and stored through this
     * accessor.
     */
    private var `$envVersion`: String?
        get() {
            return _tRG(__v_raw, "envVersion", __v_raw.envVersion, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("envVersion")) {
                val oldValue = __v_raw.envVersion
                __v_raw.envVersion = value
                _tRS(__v_raw, "envVersion", oldValue, value)
            }
        }
    override var envVersion: String?
        get() {
            return `$envVersion`
        }
        set(value) {
            `$envVersion` = value
        }
}
