package uni.UNI2588258

import io.dcloud.uniapp.vue.Ref

/**
 * Passes the new index along with the page ref so both can be reconciled.
 */
internal class OnTabChangeFn: (Number) -> Unit {
  private var pageCurrent: Ref<Number>
  constructor(pageCurrent: Ref<Number>) {
    this.pageCurrent = pageCurrent
  }
  override operator fun invoke(current: Number) {
    GenPagesTabBarInfo.genOnTabChangeFn(pageCurrent, current)
  }
}
