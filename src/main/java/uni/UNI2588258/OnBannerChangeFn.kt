/*
 * Keeps bannerCurrent in step with the swiper: once a slide animation finishes, the index it
 * settled on becomes the current banner.
 */
package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniSwiperAnimationFinishEvent
import io.dcloud.uniapp.vue.Ref

internal class OnBannerChangeFn: (UniSwiperAnimationFinishEvent) -> Unit {
  private var bannerCurrent: Ref<Number>
  constructor(bannerCurrent: Ref<Number>) {
    this.bannerCurrent = bannerCurrent
  }
  override operator fun invoke(e: UniSwiperAnimationFinishEvent) {
    bannerCurrent.value = e.detail.current
  }
}
