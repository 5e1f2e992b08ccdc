/*
 * Holds the arguments of a share call: a required numeric type and scene, optional content fields,
 * an optional nested mini program description, and success, fail and complete callbacks.
 */
package uts.sdk.modules.ttWechatPro

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TTWeChatShareOptions: UTSObject {
  /**
   * type and scene are plain Numbers, and this class applies no range check to them.
   */
  @JsonNotNull var type: Number
  @JsonNotNull var scene: Number
  /**
   * Every content field is nullable and defaults to null, so callers set only the ones they need.
   */
  open var title: String? = null
  open var desc: String? = null
  open var imageUrl: String? = null
  open var thumbImageUrl: String? = null
  open var videoUrl: String? = null
  open var musicUrl: String? = null
  open var href: String? = null
  /**
   * Nested TTWeChatShareMiniProgramOptions, which stays null when no mini program is attached.
   */
  open var miniProgram: TTWeChatShareMiniProgramOptions? = null
  /**
   * Unlike the callbacks in the other options classes, these are open, so a subclass can override
   * them.
   */
  open var success: ((result: TTWeChatShareSuccess) -> Unit)? = null
  open var fail: ((error: TTWeChatShareFail) -> Unit)? = null
  open var complete: ((result: Any) -> Unit)? = null
  constructor(type: Number, scene: Number, title: String? = null, desc: String? = null, imageUrl: String? = null, thumbImageUrl: String? = null, videoUrl: String? = null, musicUrl: String? = null, href: String? = null, miniProgram: TTWeChatShareMiniProgramOptions? = null, success: ((result: TTWeChatShareSuccess) -> Unit)? = null, fail: ((error: TTWeChatShareFail) -> Unit)? = null, complete: ((result: Any) -> Unit)? = null) {
    this.type = type
    this.scene = scene
    this.title = title
    this.desc = desc
    this.imageUrl = imageUrl
    this.thumbImageUrl = thumbImageUrl
    this.videoUrl = videoUrl
    this.musicUrl = musicUrl
    this.href = href
    this.miniProgram = miniProgram
    this.success = success
    this.fail = fail
    this.complete = complete
  }
}
