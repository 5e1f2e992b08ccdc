/*
 * Holds optional source, size, quality and dimension settings as a UTSObject; every field is
 * nullable and defaults to null.
 */
package uni.UNI2588258

import io.dcloud.uts.UTSObject

open class MyCompressOptions (
    open var src: String? = null,
    open var maxSize: Number? = null,
    open var quality: Number? = null,
    open var qualityStep: Number? = null,
    open var minQuality: Number? = null,
    open var compressedWidth: Number? = null,
    open var compressedHeight: Number? = null,
) : UTSObject()
