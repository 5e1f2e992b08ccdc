package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniImageLoadEvent

/**
 * Stateless callback that ignores each image load event, as the page handler does.
 */
internal object OnImageLoad : Function1<UniImageLoadEvent, Unit> {
    override fun invoke(event: UniImageLoadEvent) {
    }
}
