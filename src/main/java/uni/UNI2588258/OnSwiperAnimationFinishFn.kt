/*
 * When the swiper settles on a tab whose data is null or empty, calls onRefresh; tabs that already
 * hold items are left as they are.
 */
package uni.UNI2588258

import io.dcloud.uniapp.runtime.UniSwiperAnimationFinishEvent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

import kotlin.reflect.KFunction
import io.dcloud.uts.numberEquals

internal class OnSwiperAnimationFinishFn: (UniSwiperAnimationFinishEvent) -> Unit {
  private var tabList: Ref<UTSArray<TabItem>>
  /**
   * Held as a KFunction and invoked with call(), which passes no arguments.
   */
  private var onRefresh: KFunction<Unit>
  constructor(tabList: Ref<UTSArray<TabItem>>, onRefresh: KFunction<Unit>) {
    this.tabList = tabList
    this.onRefresh = onRefresh
  }
  override operator fun invoke(e: UniSwiperAnimationFinishEvent) {
    val data = tabList.value[e.detail.current].data
    if (data == null || numberEquals(data.length, 0)) {
      onRefresh.call()
    }
  }
}
