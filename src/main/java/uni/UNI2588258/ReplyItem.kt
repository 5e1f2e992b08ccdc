/*
 * Holds one reply to a comment as a UTSObject. Ten fields, nine numbers plus content, are marked
 * @JsonNotNull, while user and create_time are optional and default to null.
 */
package uni.UNI2588258

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * The author's profile comes in user as a UserInfo, apart from the numeric user_id, and may be
 * absent.
 */
open class ReplyItem(
        /**
     * 评论id
     */
        @JsonNotNull
        var id: Number,
        /**
     * 父评论id
     */
        @JsonNotNull
        var parent_id: Number,
        /**
     * 评论人id
     */
        @JsonNotNull
        var user_id: Number,
        /**
     * 被评论人
     */
        @JsonNotNull
        var to_user_id: Number,
        /**
     * 对象id
     */
        @JsonNotNull
        var object_id: Number,
        /**
     * 点赞数
     */
        @JsonNotNull
        var like_count: Number,
        /**
     * 点踩数
     */
        @JsonNotNull
        var dislike_count: Number,
        /**
     * 状态
     */
        @JsonNotNull
        var status: Number,
        /**
     * 类型
     */
        @JsonNotNull
        var type: Number,
        /**
     * 内容
     */
        @JsonNotNull
        var content: String, var user: UserInfo? = null, var create_time: String? = null) : UTSObject() {}
