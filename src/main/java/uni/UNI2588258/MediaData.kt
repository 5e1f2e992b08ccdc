package uni.UNI2588258

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * The media of an article (its "more" field): the video source and its cover, audio, template.
 */
open class MediaData(open var video: String? = null, open var thumbnail: String? = null, open var audio: String? = null, open var template: String? = null) : UTSReactiveObject() {
    /**
     * Returns the reactive wrapper for this object, made readonly, shallow or skipped according to
     * the flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MediaDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
