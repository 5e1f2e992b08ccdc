/*
 * Holds share parameters: userName, path and webpageUrl are required and marked @JsonNotNull, and
 * envVersion is optional. __v_create wraps this instance in a
 * MiniProgramShareParamsReactiveObject.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class MiniProgramShareParams (
    @JsonNotNull
    open var userName: String,
    @JsonNotNull
    open var path: String,
    @JsonNotNull
    open var webpageUrl: String,
    open var envVersion: String? = null,
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MiniProgramShareParamsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
