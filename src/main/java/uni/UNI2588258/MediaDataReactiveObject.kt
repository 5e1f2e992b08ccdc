/*
 * Wraps a MediaData object so that reads and writes of video, thumbnail, audio and template go
 * through the reactivity helpers. Each public property forwards to a private backtick-named
 * property. Its getter passes the raw object, the key, the raw value and the readonly and shallow
 * flags to _tRG. Its setter stores into the raw object and then reports the change to _tRS.
 * __v_raw is the only store these properties use, and clones share it.
 */
package uni.UNI2588258

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The MediaData constructor is handed the raw object's values at creation, but the overridden
 * accessors below never read those copies, so they return whatever __v_raw holds at the time of
 * the read.
 */
class MediaDataReactiveObject(__v_raw: MediaData, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MediaData(__v_raw.video, __v_raw.thumbnail, __v_raw.audio, __v_raw.template), IUTSReactive<MediaData> {
    override var __v_raw: MediaData = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Only the three flags differ in the clone; it wraps the same __v_raw, so a value written
     * through one wrapper is read by the other.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MediaDataReactiveObject {
        return MediaDataReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    private var `$video`: String?
        get() {
            return _tRG(__v_raw, "video", __v_raw.video, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // The store runs only when __v_canSet accepts the key, and otherwise this setter does
            // nothing. The old value is taken before the store so that _tRS gets both; setting
            // video from null to "a.mp4" passes null and "a.mp4".
            if (__v_canSet("video")) {
                val oldValue = __v_raw.video
                __v_raw.video = value
                _tRS(__v_raw, "video", oldValue, value)
            }
        }
    override var video: String?
        get() {
            return `$video`
        }
        set(value) {
            `$video` = value
        }
    private var `$thumbnail`: String?
        get() {
            return _tRG(__v_raw, "thumbnail", __v_raw.thumbnail, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("thumbnail")) {
                val oldValue = __v_raw.thumbnail
                __v_raw.thumbnail = value
                _tRS(__v_raw, "thumbnail", oldValue, value)
            }
        }
    override var thumbnail: String?
        get() {
            return `$thumbnail`
        }
        set(value) {
            `$thumbnail` = value
        }
    private var `$audio`: String?
        get() {
            return _tRG(__v_raw, "audio", __v_raw.audio, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("audio")) {
                val oldValue = __v_raw.audio
                __v_raw.audio = value
                _tRS(__v_raw, "audio", oldValue, value)
            }
        }
    override var audio: String?
        get() {
            return `$audio`
        }
        set(value) {
            `$audio` = value
        }
    private var `$template`: String?
        get() {
            return _tRG(__v_raw, "template", __v_raw.template, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (__v_canSet("template")) {
                val oldValue = __v_raw.template
                __v_raw.template = value
                _tRS(__v_raw, "template", oldValue, value)
            }
        }
    override var template: String?
        get() {
            return `$template`
        }
        set(value) {
            `$template` = value
        }
}
