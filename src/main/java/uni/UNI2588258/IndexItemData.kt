/*
 * Describes one entry of the index screen: a display type, a title, a picture, and several id,
 * source and path fields. Every field is nullable and defaults to null, so a caller can supply any
 * subset. __v_create wraps this same instance in an IndexItemDataReactiveObject.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.UTSReactiveObject

open class IndexItemData (
    type: Number? = null,
    post_type: Number? = null,
    name: String? = null,
    picture: String? = null,
    post_id: Number? = null,
    thematic_id: Number? = null,
    post_source: String? = null,
    mini_appid: String? = null,
    mini_path: String? = null,
    mini_extra_data: String? = null,
    url_path: String? = null
) : UTSReactiveObject() {
    /** 展示类型 */
    open var type: Number? = type;
    /** 动态内容的类型 */
    open var post_type: Number? = post_type;
    /** 标题名称 */
    open var name: String? = name;
    /** 图片url地址 */
    open var picture: String? = picture;
    /** 文章id */
    open var post_id: Number? = post_id;
    /** 活动专题id */
    open var thematic_id: Number? = thematic_id;
    /** 文章来源 */
    open var post_source: String? = post_source;
    /** 小程序appId */
    open var mini_appid: String? = mini_appid;
    /** 小程序路径 */
    open var mini_path: String? = mini_path;
    /** 小程序附加数据 */
    open var mini_extra_data: String? = mini_extra_data;
    /** 跳转路径 */
    open var url_path: String? = url_path;
    
    /**
     * These assignments go through the open setters, unlike the initializers above. As a result,
     * IndexItemDataReactiveObject's overriding setters run during construction.
     */
    init {
        this.type = type
        this.post_type = post_type
        this.name = name
        this.picture = picture
        this.post_id = post_id
        this.thematic_id = thematic_id
        this.post_source = post_source
        this.mini_appid = mini_appid
        this.mini_path = mini_path
        this.mini_extra_data = mini_extra_data
        this.url_path = url_path
    }
    /**
     * The wrapper keeps this instance as its raw object, so a setter call on the wrapper that
     * passes __v_canSet writes into this object's fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return IndexItemDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
