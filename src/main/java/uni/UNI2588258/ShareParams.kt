package uni.UNI2588258

import io.dcloud.uts.UTSObject

/**
 * What is shared: the article id (for the share count), the link with its title, description and
 * thumbnail, and for WeChat the share type and scene.
 */
open class ShareParams(
    open var id: Number? = null,
    open var type: Number? = null,
    open var scene: Number? = null,
    open var title: String? = null,
    open var desc: String? = null,
    open var link: String? = null,
    open var thumbImageUrl: String? = null
) : UTSObject()
