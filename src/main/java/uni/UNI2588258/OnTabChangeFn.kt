package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.numberEquals

/**
 * Makes the tapped index the current one; a tap on the current tab does nothing.
 */
internal class OnTabChangeFn: (Number) -> Unit {
  private var pageCurrent: Ref<Number>
  constructor(pageCurrent: Ref<Number>) {
    this.pageCurrent = pageCurrent
  }
  override operator fun invoke(current: Number) {
    if (!numberEquals(current, pageCurrent.value)) {
      pageCurrent.value = current
    }
  }
}
