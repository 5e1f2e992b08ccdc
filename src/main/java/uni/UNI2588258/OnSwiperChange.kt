/*
 * After each slide animation ends, writes the swiper's current index into the shared ref so that
 * anything bound to it updates.
 */
package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniSwiperAnimationFinishEvent
import io.dcloud.uniapp.vue.Ref

internal class OnSwiperChange(private val current: Ref<Number>) : Function1<UniSwiperAnimationFinishEvent, Unit> {
    override fun invoke(e: UniSwiperAnimationFinishEvent) {
        current.value = e.detail.current
    }
}
