package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniImageLoadEvent

/**
 * Stateless callback that passes each image load event to the page handler.
 */
internal object OnImageLoad : Function1<UniImageLoadEvent, Unit> {
    override fun invoke(event: UniImageLoadEvent) {
        return GenPagesTabBarIndex.genOnImageLoad(event)
    }
}
