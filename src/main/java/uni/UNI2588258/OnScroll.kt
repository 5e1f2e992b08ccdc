package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniScrollEvent

/**
 * Stateless callback that forwards every scroll event to the page handler.
 */
internal object OnScroll : Function1<UniScrollEvent, Unit> {
    override fun invoke(event: UniScrollEvent) {
        return GenPagesTabBarIndex.genOnScroll(event)
    }
}
