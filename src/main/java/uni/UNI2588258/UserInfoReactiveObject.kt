/*
 * Gives UserInfo a reactive proxy that routes every property read and write to a wrapped raw
 * UserInfo. Getters pass the raw value and the readonly and shallow flags to _tRG, and return what
 * _tRG returns. Setters first ask __v_canSet, then write the raw object and report the old and new
 * values to _tRS. __v_clone builds another proxy over the same raw object with new flags, so all
 * proxies made this way share one set of data.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG

class UserInfoReactiveObject : UserInfo, IUTSReactive<UserInfo> {
    /**
     * Every accessor below reads and writes this object, and this class assigns it only in the
     * constructor.
     */
    override var __v_raw: UserInfo
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass constructor receives a copy of the raw values, but the overridden accessors
     * never read those copies, so they can go stale while __v_raw changes.
     */
    constructor(__v_raw: UserInfo, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean):super(
                        __v_raw.id,
                        __v_raw.user_nickname,
                        __v_raw.mobile,
                        __v_raw.avatar,
                        __v_raw.sex,
                        __v_raw.wechat_id,
                        __v_raw.wechat_name,
                        __v_raw.last_login_ip,
                        __v_raw.local,
                        __v_raw.user_nickname_update_nums
                    ) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The clone keeps __v_raw and changes only the flags, so a write through either proxy is seen
     * by the other.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserInfoReactiveObject {
        return UserInfoReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: Number
        get() {
            // The raw value goes to _tRG together with the flags, and the getter returns whatever
            // _tRG gives back rather than the plain field.
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the setter returns silently: the raw field keeps its value
            // and _tRS is not called.
            if (!__v_canSet("id")) {
                return
            }
            // The old value must be read before the write so that _tRS gets both values; setting
            // id from 1 to 2 passes 1 and 2.
            val __v_oldValue = this.__v_raw.id
            this.__v_raw.id = value
            // _tRS is called after the raw field already holds the new value.
            io.dcloud.uniapp.vue._tRS(this.__v_raw, "id", __v_oldValue, value)
        }
    override var user_nickname: String
        get() {
            // user_nickname follows the same read path as id, keyed by its own property name.
            return _tRG(this.__v_raw, "user_nickname", this.__v_raw.user_nickname, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("user_nickname")) {
                return
            }
            val __v_oldValue = this.__v_raw.user_nickname
            this.__v_raw.user_nickname = value
            io.dcloud.uniapp.vue._tRS(this.__v_raw, "user_nickname", __v_oldValue, value)
        }
    /**
     * Nullable fields use the same pattern, and null is passed through to _tRG and _tRS like any
     * other value.
     */
    override var mobile: String?
        get() {
            return _tRG(this.__v_raw, "mobile", this.__v_raw.mobile, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("mobile")) {
                return
            }
            val __v_oldValue = this.__v_raw.mobile
            this.__v_raw.mobile = value
            // Writing null to mobile when it was already null still calls _tRS, with null as both
            // the old and new values.
            io.dcloud.uniapp.vue._tRS(this.__v_raw, "mobile", __v_oldValue, value)
        }
    override var avatar: String?
        get() {
            return _tRG(this.__v_raw, "avatar", this.__v_raw.avatar, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("avatar")) {
                return
            }
            val __v_oldValue = this.__v_raw.avatar
            this.__v_raw.avatar = value
            io.dcloud.uniapp.vue._tRS(this.__v_raw, "avatar", __v_oldValue, value)
        }
    /**
     * sex is a nullable Number, and its value is passed through unchanged with no range check.
     */
    override var sex: Number?
        get() {
            return _tRG(this.__v_raw, "sex", this.__v_raw.sex, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("sex")) {
                return
            }
            val __v_oldValue = this.__v_raw.sex
            this.__v_raw.sex = value
            io.dcloud.uniapp.vue._tRS(this.__v_raw, "sex", __v_oldValue, value)
        }
    override var wechat_id: String?
        get() {
            return _tRG(this.__v_raw, "wechat_id", this.__v_raw.wechat_id, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("wechat_id")) {
                return
            }
            val __v_oldValue = this.__v_raw.wechat_id
            this.__v_raw.wechat_id = value
            io.dcloud.uniapp.vue._tRS(this.__v_raw, "wechat_id", __v_oldValue, value)
        }
    /**
     * Each property name string must match the field it guards, because __v_canSet, _tRG and _tRS
     * receive only that name.
     */
    override var wechat_name: String?
        get() {
            return _tRG(this.__v_raw, "wechat_name", this.__v_raw.wechat_name, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("wechat_name")) {
                return
            }
            val __v_oldValue = this.__v_raw.wechat_name
            this.__v_raw.wechat_name = value
            io.dcloud.uniapp.vue._tRS(this.__v_raw, "wechat_name", __v_oldValue, value)
        }
    override var last_login_ip: String?
        get() {
            return _tRG(this.__v_raw, "last_login_ip", this.__v_raw.last_login_ip, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("last_login_ip")) {
                return
            }
            val __v_oldValue = this.__v_raw.last_login_ip
            this.__v_raw.last_login_ip = value
            io.dcloud.uniapp.vue._tRS(this.__v_raw, "last_login_ip", __v_oldValue, value)
        }
    override var local: String?
        get() {
            return _tRG(this.__v_raw, "local", this.__v_raw.local, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("local")) {
                return
            }
            val __v_oldValue = this.__v_raw.local
            this.__v_raw.local = value
            io.dcloud.uniapp.vue._tRS(this.__v_raw, "local", __v_oldValue, value)
        }
    /**
     * The update counter is stored and reported like the other fields; this setter does not
     * increment it or check any limit.
     */
    override var user_nickname_update_nums: Number?
        get() {
            return _tRG(this.__v_raw, "user_nickname_update_nums", this.__v_raw.user_nickname_update_nums, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("user_nickname_update_nums")) {
                return
            }
            val __v_oldValue = this.__v_raw.user_nickname_update_nums
            this.__v_raw.user_nickname_update_nums = value
            // This is the last of the ten accessors, and a field added to UserInfo needs its own
            // override here or reads and writes will use the stale superclass copy.
            io.dcloud.uniapp.vue._tRS(this.__v_raw, "user_nickname_update_nums", __v_oldValue, value)
        }
}
