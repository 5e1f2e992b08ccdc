package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniScrollEvent

/**
 * Stateless callback that ignores every scroll event, as the page handler does.
 */
internal object OnScroll : Function1<UniScrollEvent, Unit> {
    override fun invoke(event: UniScrollEvent) {
    }
}
