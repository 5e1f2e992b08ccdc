/*
 * Holds a user's profile, in which only id and user_nickname are required. It makes reactive views
 * of itself through UserInfoReactiveObject.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class UserInfo (
  @JsonNotNull open var id: Number,
  @JsonNotNull open var user_nickname: String,
  open var mobile: String? = null,
  open var avatar: String? = null,
  open var sex: Number? = null,
  open var wechat_id: String? = null,
  open var wechat_name: String? = null,
  open var last_login_ip: String? = null,
  open var local: String? = null,
  open var user_nickname_update_nums: Number? = null
) : UTSReactiveObject() {
  /**
   * Returns a wrapper around this instance that carries the requested readonly, shallow and skip
   * flags.
   */
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
    return UserInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
  }
}
