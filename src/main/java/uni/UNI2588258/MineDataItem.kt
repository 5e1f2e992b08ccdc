/*
 * Holds one collaboration entry: numeric identifiers, type codes and times, plus string fields for
 * URLs, title, source and summary. Every field is nullable and defaults to null, so an instance
 * can be built with no arguments. It extends UTSObject and defines no __v_create, so it has no
 * reactive wrapper.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSObject

open class MineDataItem (
    /**
     * 我的协作-文章或视频文章的ID
     */
    open var id: Number? = null,
    /**
     * 协作类型
     */
    open var post_type: Number? = null,
    /**
     * 协作文章状态
     */
    open var type: Number? = null,
    /**
     * 协作作者的用户ID
     */
    open var user_id: Number? = null,
    /**
     * 创建时间
     */
    open var create_time: Number? = null,
    /**
     * 发布时间
     */
    open var published_time: Number? = null,
    /**
     * 专题ID
     */
    open var thematic_id: Number? = null,
    /**
     * 视频封面URL
     */
    open var url: String? = null,
    /**
     * 视频文章的LOGO
     */
    open var thumbnail: String? = null,
    /**
     * 标题
     */
    open var post_title: String? = null,
    /**
     * 文章来源
     */
    open var post_source: String? = null,
    /**
     * 摘要
     */
    open var content: String? = null,
): UTSObject()
